package com.cyderia.ydt.library.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.cyderia.ydt.library.R;
import com.cyderia.ydt.library.common.util.IntentUtils;
import com.cyderia.ydt.library.databinding.ActivityAccountDisableBinding;
import com.cyderia.ydt.library.ui.BaseActivity;
import com.cyderia.ydt.library.ui.widget.listener.OneClickListener;

/**
 * 账号已被禁用：登录接口返回204时打开，展示客服电话并可直接拨打
 */
public class AccountDisableActivity extends BaseActivity {

    private ActivityAccountDisableBinding mBinding;

    public static void start(Context context) {
        context.startActivity(new Intent(context, AccountDisableActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("账号禁用");
        mBinding = ActivityAccountDisableBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        String phone = getString(R.string.service_tel);
        mBinding.phoneText.setText(phone);
        mBinding.submitBtn.setOnClickListener(new OneClickListener() {
            @Override
            public void doClick(View v) {
                IntentUtils.callPhone(AccountDisableActivity.this, phone);
            }
        });
    }
}
