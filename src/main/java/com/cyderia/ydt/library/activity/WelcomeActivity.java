package com.cyderia.ydt.library.activity;

import android.os.Bundle;

import com.cyderia.ydt.library.LibApp;
import com.cyderia.ydt.library.common.store.AccountStore;
import com.cyderia.ydt.library.component.OneKeyLoginComponent;
import com.cyderia.ydt.library.databinding.ActivityWelcomeBinding;
import com.cyderia.ydt.library.dialog.UserPrivacyDialog;
import com.cyderia.ydt.library.ui.BaseActivity;

/**
 * 启动页：首次启动先征得隐私政策同意，之后按登录状态进入首页或一键登录
 */
public class WelcomeActivity extends BaseActivity {

    private ActivityWelcomeBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideTitleBar();
        mBinding = ActivityWelcomeBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        // The consent dialog shows only until the first agreement; quitting it closes the app.
        UserPrivacyDialog.showIfNeeded(this, () -> {
            LibApp.get().initUmeng();
            goNext();
        });
    }

    private void goNext() {
        if (AccountStore.get().hasToken()) {
            LibApp.getStarter().startMain(this);
            finish();
        } else {
            // Added after the consent, the one-key login starts on its ON_CREATE; it opens the
            // normal login when it fails and closes this screen itself.
            getLifecycle().addObserver(new OneKeyLoginComponent(this));
        }
    }

    @Override
    protected boolean enableHomeAsUp() {
        return false;
    }
}
