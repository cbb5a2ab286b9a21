package com.cyderia.ydt.common.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.cyderia.core.UserCore;
import com.cyderia.core.listener.ActionListener;
import com.cyderia.ydt.R;
import com.cyderia.ydt.common.dialog.TipDialog;
import com.cyderia.ydt.common.helper.Auto;
import com.johan.view.finder.AutoFind;

/**
 * The consignor's identity verification: the real name and ID card number go through the ID
 * check; when they pass, the account counts as authenticated.
 */
@AutoFind
public class ConsignorAuthenticationActivity extends BaseActivity<ConsignorAuthenticationViewFinder> {

    @Auto
    public UserCore userCore;

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_consignor_authentication;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setWhiteStatusBar();
        finder.titleView.setText("实名认证");
    }

    public void authenticate(View view) {
        if (checkEmpty(finder.nameView, "请输入真实姓名")) return;
        if (checkEmpty(finder.idNumberView, "请输入身份证号")) return;

        showWaiting();
        userCore.checkId(finder.nameView.getText().toString().trim(), finder.idNumberView.getText().toString().trim(), checkIdListener);
    }

    private ActionListener<Void> checkIdListener = new ActionListener<Void>() {
        @Override
        public void onSuccess(Void data) {
            hideWaiting();
            TipDialog.create(ConsignorAuthenticationActivity.this).setTitle("认证成功")
                    .setContent("您已通过实名认证")
                    .setOkButtonListener("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    })
                    .show();
        }

        @Override
        public void onError(int code, String message) {
            hideWaiting();
            TipDialog.create(ConsignorAuthenticationActivity.this).setTitle("认证失败").setContent(message).show();
        }
    };
}
