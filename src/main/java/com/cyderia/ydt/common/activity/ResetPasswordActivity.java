package com.cyderia.ydt.common.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.cyderia.core.SystemCore;
import com.cyderia.core.UserCore;
import com.cyderia.core.listener.ActionListener;
import com.cyderia.data.local.preferences.LastData;
import com.cyderia.ydt.R;
import com.cyderia.ydt.activity.DriverActivity;
import com.cyderia.ydt.common.dialog.TipDialog;
import com.cyderia.ydt.common.helper.Auto;
import com.johan.view.finder.AutoFind;
import com.tencent.bugly.crashreport.CrashReport;

/**
 * A forgotten password: the registered number gets an SMS code and signs in with it instead
 * (UsrSmsLogin), then goes on to the main screen as a login does.
 */
@AutoFind
public class ResetPasswordActivity extends BaseActivity<ResetPasswordViewFinder> implements TextWatcher {

    @Auto
    public UserCore userCore;

    @Auto
    public SystemCore systemCore;

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_reset_password;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setWhiteStatusBar();
        finder.titleView.setText("忘记密码");
        finder.mobileView.addTextChangedListener(this);
    }

    @Override
    protected void onDestroy() {
        downTimer.cancel();
        super.onDestroy();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        finder.getCheckCodeButton.setEnabled(finder.mobileView.length() == 11);
    }

    public void getCheckCode(View view) {
        showWaiting();
        systemCore.getCheckCode(finder.mobileView.getText().toString(), 11, getCheckCodeListener);
    }

    private ActionListener<Long> getCheckCodeListener = new ActionListener<Long>() {
        @Override
        public void onSuccess(Long data) {
            hideWaiting();
            if (data == 0) {
                toast("验证码已经发到" + finder.mobileView.getText().toString() + "\n请注意查收");
                downTimer.start();
            } else {
                toast("请在" + data + "秒后重新获取");
            }
        }

        @Override
        public void onError(int code, String message) {
            hideWaiting();
            toast("验证码发送失败\n" + message);
        }
    };

    private CountDownTimer downTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            finder.getCheckCodeButton.setText(millisUntilFinished / 1000 + " S");
            finder.mobileView.setEnabled(false);
        }

        @Override
        public void onFinish() {
            finder.getCheckCodeButton.setText("获取验证码");
            finder.mobileView.setEnabled(true);
        }
    };

    public void reset(View view) {
        if (checkEmpty(finder.mobileView, "请输入手机号码")) return;
        if (checkEmpty(finder.checkCodeView, "请输入验证码")) return;

        String mobile = finder.mobileView.getText().toString();
        showWaiting();
        userCore.smsLogin(mobile, finder.checkCodeView.getText().toString().trim(), LastData.getLocationMessage(), loginListener);
        CrashReport.setUserId(mobile);
    }

    private ActionListener<Void> loginListener = new ActionListener<Void>() {
        @Override
        public void onSuccess(Void data) {
            hideWaiting();
            startActivity(new Intent(ResetPasswordActivity.this, DriverActivity.class));
            finish();
        }

        @Override
        public void onError(int code, String message) {
            hideWaiting();
            TipDialog.create(ResetPasswordActivity.this).setTitle("验证失败").setContent(message).show();
        }
    };
}
