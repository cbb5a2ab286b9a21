package com.cyderia.ydt.library.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.google.gson.JsonElement;
import com.cyderia.ydt.library.LibApp;
import com.cyderia.ydt.library.R;
import com.cyderia.ydt.library.common.store.AccountStore;
import com.cyderia.ydt.library.common.util.RegexUtils;
import com.cyderia.ydt.library.common.util.Utils;
import com.cyderia.ydt.library.databinding.ActivityBindPhoneBinding;
import com.cyderia.ydt.library.model.LoginData;
import com.cyderia.ydt.library.model.UserInfo;
import com.cyderia.ydt.library.net.APIBuilder;
import com.cyderia.ydt.library.net.APICallback;
import com.cyderia.ydt.library.net.RetrofitJsonBody;
import com.cyderia.ydt.library.ui.BaseActivity;
import com.cyderia.ydt.library.ui.widget.listener.OneClickListener;

import okhttp3.RequestBody;

/**
 * 绑定手机号：账号密码登录返回需绑定手机号时打开，短信验证后带上绑定token完成登录
 */
public class BindPhoneActivity extends BaseActivity {

    private static final String EXTRA_LOGIN_NAME = "login_name";
    private static final String EXTRA_LOGIN_DATA = "login_data";

    private ActivityBindPhoneBinding mBinding;
    private String mLoginName;
    private LoginData mLoginData;
    private CountDownTimer mTimer;

    public static void start(Context context, String loginName, LoginData data) {
        Intent intent = new Intent(context, BindPhoneActivity.class);
        intent.putExtra(EXTRA_LOGIN_NAME, loginName);
        intent.putExtra(EXTRA_LOGIN_DATA, data);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("绑定手机号");
        mBinding = ActivityBindPhoneBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        mLoginName = getIntent().getStringExtra(EXTRA_LOGIN_NAME);
        mLoginData = getIntent().getParcelableExtra(EXTRA_LOGIN_DATA);

        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                onFormChanged();
            }
        };
        mBinding.phoneText.addTextChangedListener(textWatcher);
        mBinding.codeText.addTextChangedListener(textWatcher);
        mBinding.getCodeText.setOnClickListener(new OneClickListener() {
            @Override
            public void doClick(View v) {
                getVerifyCode();
            }
        });
        mBinding.submitBtn.setOnClickListener(new OneClickListener() {
            @Override
            public void doClick(View v) {
                submit();
            }
        });
        onFormChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mTimer != null) {
            mTimer.cancel();
        }
    }

    private void onFormChanged() {
        String phone = mBinding.phoneText.getText().toString();
        String code = mBinding.codeText.getText().toString();
        if (RegexUtils.isValidPhoneNumber(phone)) {
            mBinding.getCodeText.setTextColor(Color.rgb(23, 168, 74));
        } else {
            mBinding.getCodeText.setTextColor(Color.rgb(178, 178, 178));
        }
        mBinding.submitBtn.setEnabled(RegexUtils.isValidPhoneNumber(phone) && Utils.isNotEmpty(code));
        mBinding.errorText.setVisibility(View.INVISIBLE);
    }

    private void getVerifyCode() {
        String phone = mBinding.phoneText.getText().toString();
        if (!RegexUtils.isValidPhoneNumber(phone)) {
            showError("请输入正确的手机号");
            return;
        }
        RequestBody body = RetrofitJsonBody.create()
                .add("phone", phone)
                .add("use_type", "bindPhone")
                .build();
        showLoading();
        APIBuilder.getSoulAPI().sendVerifyCode(body).enqueue(new APICallback<JsonElement>() {
            @Override
            public void onData(JsonElement data) {
                hideLoading();
                showInfo("验证码已发送");
                startCountDown();
            }

            @Override
            public void onFail(String msg) {
                hideLoading();
                showError(msg);
            }
        });
    }

    private void startCountDown() {
        mBinding.getCodeText.setClickable(false);
        mTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mBinding.getCodeText.setText(millisUntilFinished / 1000 + "s后重新获取");
            }

            @Override
            public void onFinish() {
                mBinding.getCodeText.setText(R.string.text_get_code);
                mBinding.getCodeText.setClickable(true);
            }
        };
        mTimer.start();
    }

    private void submit() {
        String phone = mBinding.phoneText.getText().toString();
        if (!RegexUtils.isValidPhoneNumber(phone)) {
            showError("请输入正确的手机号");
            return;
        }
        String code = mBinding.codeText.getText().toString();
        if (TextUtils.isEmpty(code)) {
            showError("验证码不能为空");
            return;
        }
        mBinding.errorText.setVisibility(View.INVISIBLE);
        showLoading();
        RequestBody body = RetrofitJsonBody.create()
                .add("login_id", phone)
                .add("sms_captcha", code)
                .add("bind_token", mLoginData == null ? null : mLoginData.getBindToken())
                .build();
        APIBuilder.getSoulAPI().phoneLogin(body).enqueue(new APICallback<LoginData>() {
            @Override
            public void onData(LoginData data) {
                hideLoading();
                UserInfo userInfo = data == null ? null : data.getUserInfo();
                if (userInfo == null || Utils.isEmpty(data.getEovasid())) {
                    showError("绑定失败，请重试");
                    return;
                }
                AccountStore.get().saveLoginName(mLoginName);
                AccountStore.get().saveUserToken(data.getEovasid());
                AccountStore.get().saveUserId(userInfo.getUid());
                AccountStore.get().saveUserIdExt(userInfo.getUserIdExt());
                LibApp.getStarter().startMain(BindPhoneActivity.this);
                finish();
            }

            @Override
            public void onFail(String msg) {
                hideLoading();
                showError(msg);
            }
        });
    }

    @Override
    public void showError(String msg) {
        mBinding.errorText.setVisibility(View.VISIBLE);
        mBinding.errorText.setText(msg);
    }
}
