package com.cyderia.ydt.library.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.cyderia.ydt.library.AppConfig;
import com.cyderia.ydt.library.common.Constants;
import com.cyderia.ydt.library.common.store.AccountStore;
import com.cyderia.ydt.library.common.util.IntentUtils;
import com.cyderia.ydt.library.common.util.Utils;
import com.cyderia.ydt.library.databinding.ActivityAboutUsBinding;
import com.cyderia.ydt.library.ui.BaseActivity;
import com.cyderia.ydt.library.ui.widget.listener.OneClickListener;

/**
 * 关于我们：版本号、客服、意见反馈、协议与隐私政策
 */
public class AboutUsActivity extends BaseActivity {

    private ActivityAboutUsBinding mBinding;

    public static void start(Context context) {
        context.startActivity(new Intent(context, AboutUsActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("关于我们");
        mBinding = ActivityAboutUsBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        mBinding.versionText.setText("V" + AppConfig.VERSION_NAME);
        // The signed-in account is shown so support can find it; nothing shows when signed out.
        String loginName = AccountStore.get().getLoginName();
        mBinding.userInfoText.setText(Utils.isEmpty(loginName) ? "" : "当前账号：" + Utils.encryptPhone(loginName));

        mBinding.customerServiceView.setOnClickListener(new OneClickListener() {
            @Override
            public void doClick(View v) {
                IntentUtils.startAddWechat(AboutUsActivity.this);
            }
        });
        mBinding.feedbackView.setOnClickListener(new OneClickListener() {
            @Override
            public void doClick(View v) {
                IntentUtils.startHelpCenter(AboutUsActivity.this, "意见反馈");
            }
        });
        mBinding.serviceTelView.setOnClickListener(new OneClickListener() {
            @Override
            public void doClick(View v) {
                IntentUtils.callPhone(AboutUsActivity.this, mBinding.serviceTelView.getValueText());
            }
        });
        mBinding.userLicenseView.setOnClickListener(new OneClickListener() {
            @Override
            public void doClick(View v) {
                NormalWebActivity.start(AboutUsActivity.this, Constants.getUserAgreement(), "用户协议");
            }
        });
        mBinding.userPrivacyView.setOnClickListener(new OneClickListener() {
            @Override
            public void doClick(View v) {
                NormalWebActivity.start(AboutUsActivity.this, Constants.getPrivacyAgreement(), "隐私政策");
            }
        });
        mBinding.userSimplePrivacyView.setOnClickListener(new OneClickListener() {
            @Override
            public void doClick(View v) {
                NormalWebActivity.start(AboutUsActivity.this, Constants.getUserSimplePrivacy(), "隐私政策摘要");
            }
        });
    }
}
