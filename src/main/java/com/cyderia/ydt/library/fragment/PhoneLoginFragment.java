/*
 * Drives phone-number login with an SMS code: every edit to either input re-runs onFormChanged,
 * which tints the get-code text and enables the login button only for a valid phone plus a
 * non-empty code. getVerifyCode sends a code request and, on success, starts a 60-second countdown
 * that keeps the get-code text unclickable. The login click re-validates the inputs, posts phone,
 * code and the optional area code, then on success stores the account data, opens the main screen,
 * finishes the hosting LoginActivity, posts NormalLoginSuccessEvent and records an analytics
 * event. onDestroyView cancels the countdown so its callbacks stop touching the views.
 */
package com.cyderia.ydt.library.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonElement;
import com.cyderia.ydt.library.AppConfig;
import com.cyderia.ydt.library.LibApp;
import com.cyderia.ydt.library.R;
import com.cyderia.ydt.library.R2;
import com.cyderia.ydt.library.activity.AccountDisableActivity;
import com.cyderia.ydt.library.activity.LoginActivity;
import com.cyderia.ydt.library.common.Constants;
import com.cyderia.ydt.library.common.store.AccountStore;
import com.cyderia.ydt.library.common.util.RegexUtils;
import com.cyderia.ydt.library.common.util.Utils;
import com.cyderia.ydt.library.event.NormalLoginSuccessEvent;
import com.cyderia.ydt.library.model.Area;
import com.cyderia.ydt.library.model.LoginData;
import com.cyderia.ydt.library.model.UserInfo;
import com.cyderia.ydt.library.net.APIBuilder;
import com.cyderia.ydt.library.net.APICallback;
import com.cyderia.ydt.library.net.RetrofitJsonBody;
import com.cyderia.ydt.library.service.AreaManager;
import com.cyderia.ydt.library.statics.BuryPointHelper;
import com.cyderia.ydt.library.statics.DriverELogin;
import com.cyderia.ydt.library.statics.DriverERegister;
import com.cyderia.ydt.library.statics.ShipperELogin;
import com.cyderia.ydt.library.statics.ShipperERegister;
import com.cyderia.ydt.library.ui.BaseFragment;
import com.cyderia.ydt.library.ui.widget.URLSpanNoUnderline;
import com.cyderia.ydt.library.ui.widget.listener.OneClickListener;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * 手机号登录Fragment
 */
public class PhoneLoginFragment extends BaseFragment {

    @BindView(R2.id.phone_text)
    EditText mPhoneText; //手机号输入框

    @BindView(R2.id.code_text)
    EditText mCodeText; //验证码输入框

    @BindView(R2.id.login_btn)
    Button mLoginBtn; //登录按钮

    @BindView(R2.id.error_text)
    TextView mErrorText; //错误提示文字

    @BindView(R2.id.get_code_text)
    TextView mGetCodeText; //获取验证码文字

    @BindView(R2.id.privacy_text)
    TextView mPrivacyText; //隐私协议文字

    @BindView(R2.id.privacy_checkbox)
    CheckBox mPrivacyCheckbox; //同意隐私协议复选框

    /**
     * Set in onAttach; the login callbacks use it to finish the screen or open the
     * disabled-account page.
     */
    private LoginActivity mLoginActivity;

    /**
     * Null until the first successful code request, and reset to null in onDestroyView.
     */
    private CountDownTimer mCountDownTimer; //获取验证码倒计时

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a LoginActivity; any other context makes this cast throw
        // ClassCastException.
        mLoginActivity = (LoginActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_phone_login, container, false); // 获取视图
        ButterKnife.bind(this, view); // 绑定View
        // One watcher serves both inputs, so editing either field re-evaluates the whole form.
        TextWatcher textWatcher = new TextWatcher() { // 监听输入框输入
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                onFormChanged();
            }
        };
        mPhoneText.addTextChangedListener(textWatcher); // 监听输入框输入
        mCodeText.addTextChangedListener(textWatcher); // 监听输入框输入
        // The countdown disables clicks on this view with setClickable(false), so a new code
        // cannot be requested until onFinish restores it.
        mGetCodeText.setOnClickListener(new OneClickListener() { // 点击获取验证码
            @Override
            public void doClick(View v) {
                getVerifyCode(); // 获取验证码
            }
        });

        initPrivacyText(); // 初始化隐私协议

        return view; // 返回视图
    }

    /**
     * 初始化隐私协议文本
     */
    private void initPrivacyText() {
        String privacyText = "同意《注册协议》和《隐私协议》";
        SpannableString spannableString = new SpannableString(privacyText);

        addUrlSpan(spannableString, Constants.getUserAgreement(), privacyText, "《注册协议》");
        addUrlSpan(spannableString, Constants.getPrivacyAgreement(), privacyText, "《隐私协议》");

        mPrivacyText.setText(spannableString);
        mPrivacyText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * The span covers the first occurrence of text in privacyText, so text must appear in that
     * string; with the two shown calls, each bracketed title becomes a link to its agreement URL.
     */
    private void addUrlSpan(SpannableString spannableString, String url, String privacyText, String text) {
        spannableString.setSpan(new URLSpanNoUnderline(url, text), //指定URL地址和显示的文本
                privacyText.indexOf(text),
                privacyText.indexOf(text) + text.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * 表单内容发生变化时调用
     */
    private void onFormChanged() {
        String phone = mPhoneText.getText().toString();
        String code = mCodeText.getText().toString();
        if (RegexUtils.isValidPhoneNumber(phone)) {
            mGetCodeText.setTextColor(Color.rgb(23, 168, 74));
        } else {
            mGetCodeText.setTextColor(Color.rgb(178, 178, 178));
        }
        // The button is enabled only when both checks pass, for example a valid phone with an
        // empty code leaves it disabled; onClick still checks the privacy box separately.
        if (RegexUtils.isValidPhoneNumber(phone) && Utils.isNotEmpty(code)) {
            mLoginBtn.setEnabled(true);
        } else {
            mLoginBtn.setEnabled(false);
        }
        // Any edit hides an earlier error, so a message stays visible only until the user next
        // types.
        mErrorText.setVisibility(View.INVISIBLE);
    }

    @OnClick(R2.id.login_btn)
    public void onClick() {
        String phone;
        String code;
        // The checks run in a fixed order (privacy box, empty phone, phone format, empty code),
        // and only the first failure is shown.
        if (!mPrivacyCheckbox.isChecked()) {
            showError("请同意条款和隐私政策");
            return;
        }
        phone = mPhoneText.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            showError("手机号不能为空");
            return;
        }
        if (!RegexUtils.isValidPhoneNumber(phone)) {
            showError("请输入正确的手机号");
            return;
        }
        code = mCodeText.getText().toString();
        if (TextUtils.isEmpty(code)) {
            showError("验证码不能为空");
            return;
        }

        mErrorText.setVisibility(View.INVISIBLE);
        showLoading();

        RetrofitJsonBody body = RetrofitJsonBody.create()
                .add("login_id", phone)
                .add("sms_captcha", code);

        // 添加区域码到登录请求中
        Area locationCity = AreaManager.get(getContext()).getLocationCity();
        // area_code is sent only when a location city is known; otherwise the request carries just
        // the phone and code.
        if (locationCity != null) {
            body.add("area_code", locationCity.getCode());
        }

        APIBuilder.getSoulAPI()
                .phoneLogin(body.build())
                .enqueue(new APICallback<LoginData>() {
                    @Override
                    public void onData(LoginData loginResp) {
                        hideLoading();

                        String userToken = loginResp.getEovasid();
                        UserInfo userInfo = loginResp.getUserInfo();

                        // An empty token or a missing user object counts as a failure even though
                        // the call succeeded, and nothing is saved.
                        if ((Utils.isEmpty(userToken) || userInfo == null)) {
                            showError("登录失败，请重试");
                            return;
                        }
                        // Account data is saved before the main screen starts, so that screen can
                        // read the stored login.
                        AccountStore.get().saveLoginName(phone);
                        AccountStore.get().saveUserToken(userToken);
                        AccountStore.get().saveUserId(userInfo.getUid());
                        AccountStore.get().saveUserIdExt(userInfo.getUserIdExt());

                        LibApp.getStarter().startMain(getSafeActivity());
                        mLoginActivity.finishActivity();
                        EventBus.getDefault().post(new NormalLoginSuccessEvent());

                        boolean isRegister = false;
                        // Registration is inferred only from the server's subMsg containing
                        // "注册完成"; a null subMsg counts as a plain login.
                        if (loginResp.subMsg != null && loginResp.subMsg.contains("注册完成")) {
                            isRegister = true;
                        }

                        // Chooses one of four analytics events from the app role and the
                        // registration flag, for example a driver build with a new registration
                        // records DriverERegister.
                        if (AppConfig.IS_DRIVER) {
                            if (isRegister) {
                                BuryPointHelper.INSTANCE.buryEvent(DriverERegister.INSTANCE);
                            } else {
                                BuryPointHelper.INSTANCE.buryEvent(DriverELogin.INSTANCE);
                            }
                        } else {
                            if (isRegister) {
                                BuryPointHelper.INSTANCE.buryEvent(ShipperERegister.INSTANCE);
                            } else {
                                BuryPointHelper.INSTANCE.buryEvent(ShipperELogin.INSTANCE);
                            }
                        }
                    }

                    @Override
                    public boolean onAPIError(String msg, int code) {
                        String prompt;
                        // Code 205 gets a role-specific prompt naming the other app the account
                        // belongs to; 204 opens the disabled-account page; both return true, while
                        // every other code returns false without hiding the loading indicator
                        // here.
                        if(code == 205){
                            if(AppConfig.IS_DRIVER){
                                prompt = "您已注册货站端，请打开一点通货站端登录，如需修改身份，请点击下方的更改身份。";
                            }else{
                                prompt = "您已注册司机端，请打开一点通司机端登录，如需修改身份，请点击下方的更改身份。";
                            }
                            hideLoading();
                            showError(prompt);
                            return true;
                        }
                        else if (code == 204){
                            // 账号被禁用
                            hideLoading();
                            AccountDisableActivity.start(mLoginActivity);
                            return true;
                        }

                        return false;
                    }

                    @Override
                    public void onFail(String errMsg) {
                        hideLoading();
                        showError(errMsg);

                    }
                });
    }

    /**
     * Validates the phone the same way as onClick but does not check the privacy box; the request
     * marks the code for login use.
     */
    public void getVerifyCode() {
        String phone = mPhoneText.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            showError("手机号不能为空");
            return;
        }
        if (!RegexUtils.isValidPhoneNumber(phone)) {
            showError("请输入正确的手机号");
            return;
        }
        RequestBody body = RetrofitJsonBody.create()
                .add("phone", phone)
                .add("use_type", "login")
                .build();
        showLoading();

        APIBuilder.getSoulAPI()
                .getVerifyCode(body)
                .enqueue(new APICallback<JsonElement>() {
                    @Override
                    public void onData(JsonElement jsonElement) {
                        hideLoading();

                        showInfo("验证码已发送");

                        // The countdown starts only after the server accepts the request, so a
                        // failed send leaves the get-code text clickable.
                        startCountDown();
                    }

                    @Override
                    public void onFail(String errMsg) {
                        hideLoading();
                        showError(errMsg);
                    }
                });
    }

    private void startCountDown() {
        //开始获取验证码的倒计时
        mGetCodeText.setClickable(false);
        // Runs for 60 000 ms with a tick every 1 000 ms; each tick shows whole seconds left by
        // integer division, so 42 500 ms remaining displays 42.
        mCountDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mGetCodeText.setText(millisUntilFinished / 1000 + "s后重新获取");
            }

            @Override
            public void onFinish() {
                // When the time is up, the original label comes back and clicking is allowed
                // again.
                mGetCodeText.setText(R.string.text_get_code);
                mGetCodeText.setClickable(true);
            }
        };
        mCountDownTimer.start();
    }

    @Override
    public void onDestroyView() {
        // Cancelling stops pending ticks from writing to mGetCodeText after the view is gone, and
        // clearing the field avoids cancelling it twice.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
        super.onDestroyView();
    }

    /**
     * Shows the message in the inline error text rather than through the base class, and it stays
     * visible until onFormChanged hides it.
     */
    @Override
    public void showError(String message) {
        mErrorText.setVisibility(View.VISIBLE);
        mErrorText.setText(message);
    }
}
