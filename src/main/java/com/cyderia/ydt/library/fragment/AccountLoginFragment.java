/*
 * Runs the name-and-password login screen inside a LoginActivity. Edits to the two text fields
 * enable or disable the login button, the agreement checkbox must be ticked, and the credentials
 * are then posted through APIBuilder's accountLogin call. The reply goes to onData, onAPIError or
 * onFail. A usable reply reaches onLoginSuccess, which either hands off to phone binding or stores
 * the token and user ids in AccountStore and opens the main screen. Every error shares one text
 * view: showError reveals it and any edit hides it again.
 */
package com.cyderia.ydt.library.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyderia.ydt.library.AppConfig;
import com.cyderia.ydt.library.LibApp;
import com.cyderia.ydt.library.R;
import com.cyderia.ydt.library.R2;
import com.cyderia.ydt.library.activity.AccountDisableActivity;
import com.cyderia.ydt.library.activity.BindPhoneActivity;
import com.cyderia.ydt.library.activity.LoginActivity;
import com.cyderia.ydt.library.common.Constants;
import com.cyderia.ydt.library.common.store.AccountStore;
import com.cyderia.ydt.library.common.util.Utils;
import com.cyderia.ydt.library.event.NormalLoginSuccessEvent;
import com.cyderia.ydt.library.model.LoginData;
import com.cyderia.ydt.library.model.UserInfo;
import com.cyderia.ydt.library.net.APIBuilder;
import com.cyderia.ydt.library.net.APICallback;
import com.cyderia.ydt.library.net.RetrofitJsonBody;
import com.cyderia.ydt.library.statics.BuryPointHelper;
import com.cyderia.ydt.library.statics.DriverELogin;
import com.cyderia.ydt.library.statics.ShipperELogin;
import com.cyderia.ydt.library.ui.BaseFragment;
import com.cyderia.ydt.library.ui.widget.URLSpanNoUnderline;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class AccountLoginFragment extends BaseFragment {
    @BindView(R2.id.login_text)
    EditText mLoginText;
    @BindView(R2.id.password_text)
    EditText mPasswordText;
    @BindView(R2.id.error_text)
    TextView mErrorText;
    @BindView(R2.id.login_btn)
    Button mLoginBtn;
    @BindView(R2.id.password_toggle)
    ImageView mPasswordToggle;
    @BindView(R2.id.privacy_checkbox)
    CheckBox mPrivacyCheckbox;
    @BindView(R2.id.privacy_text)
    TextView mPrivacyText;
    /**
     * Starts false, matching a password field that opens masked; onPasswordToggle flips it
     * together with the transformation and the icon.
     */
    private boolean isShowPassword = false;
    /**
     * Set in onAttach; used after the request to finish the login screen or to start
     * AccountDisableActivity from it.
     */
    private LoginActivity mLoginActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the fragment is attached to any other activity
        // type, so the host must be a LoginActivity.
        mLoginActivity = (LoginActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_account_login, container, false);
        ButterKnife.bind(this, root);
        // One watcher serves both fields, so an edit to either one recomputes the button state
        // through onFormChanged.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                AccountLoginFragment.this.onFormChanged();
            }
        };
        mLoginText.addTextChangedListener(textWatcher);
        mPasswordText.addTextChangedListener(textWatcher);
        initPrivacyText();

        return root;
    }

    /**
     * Enables login only while both fields hold text; for example, a filled name with an empty
     * password keeps the button disabled. Every edit also hides the previous error.
     */
    private void onFormChanged() {
        String loginName = mLoginText.getText().toString();
        String password = mPasswordText.getText().toString();
        if (Utils.isNotEmpty(loginName) && Utils.isNotEmpty(password)) {
            mLoginBtn.setEnabled(true);
        } else {
            mLoginBtn.setEnabled(false);
        }
        // INVISIBLE rather than GONE keeps the error line's space, so the form does not move when
        // an error appears or disappears.
        mErrorText.setVisibility(View.INVISIBLE);
    }

    private void initPrivacyText() {
        SpannableString ss = new SpannableString("同意《注册协议》和《隐私协议》");
        addUrlSpan(ss, Constants.getUserAgreement(), "同意《注册协议》和《隐私协议》", "《注册协议》");
        addUrlSpan(ss, Constants.getPrivacyAgreement(), "同意《注册协议》和《隐私协议》", "《隐私协议》");
        mPrivacyText.setText(ss);
        // LinkMovementMethod makes the URL spans respond to taps; without it the links are drawn
        // but do nothing.
        mPrivacyText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Spans the first occurrence of find in source, so source must be the same text that target
     * holds and must contain find; otherwise indexOf gives -1 and setSpan rejects the range. For
     * 《注册协议》 the span runs from 2 to 8, and for 《隐私协议》 from 9 to 15, with the end exclusive.
     */
    private void addUrlSpan(SpannableString target, String url, String source, String find) {
        target.setSpan(new URLSpanNoUnderline(url, find),
                source.indexOf(find),
                source.indexOf(find) + find.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    @OnClick(R2.id.login_btn)
    public void onClick() {
        // Checks run in a fixed order: agreement checkbox, then login name, then password. The
        // first failure shows its message and sends no request.
        if (!mPrivacyCheckbox.isChecked()) {
            showError("请同意条款和隐私政策");
            return;
        }
        final String loginName = mLoginText.getText().toString();
        if (TextUtils.isEmpty(loginName)) {
            showError("登录账号不能为空");
            return;
        }
        String password = mPasswordText.getText().toString();
        if (TextUtils.isEmpty(password)) {
            showError("密码不能为空");
            return;
        }
        mErrorText.setVisibility(View.INVISIBLE);
        // The loading state begins here; onData, the two handled API codes and onFail each call
        // hideLoading.
        showLoading();
        RequestBody body = RetrofitJsonBody.create()
                .add("user_name", loginName)
                .add("user_pwd", password)
                .build();
        // The JSON body carries the name as user_name and the password as user_pwd.
        APIBuilder.getSoulAPI().accountLogin(body).enqueue(new APICallback<LoginData>() {
            @Override
            public void onData(LoginData data) {
                hideLoading();
                String eovasid = data.getEovasid();
                UserInfo userInfo = data.getUserInfo();
                // A reply asking to bind a phone carries neither; otherwise both the token and the
                // user info must be present before onLoginSuccess stores them.
                if (!data.needBindPhone() && (Utils.isEmpty(eovasid) || userInfo == null)) {
                    showError("登录失败，请重试");
                    return;
                }
                onLoginSuccess(loginName, data);

                // The analytics event is chosen by role and recorded after onLoginSuccess has
                // already finished the login activity, including in the phone-binding branch.
                if (AppConfig.IS_DRIVER) {
                    BuryPointHelper.INSTANCE.buryEvent(DriverELogin.INSTANCE);
                } else {
                    BuryPointHelper.INSTANCE.buryEvent(ShipperELogin.INSTANCE);
                }
            }

            @Override
            public boolean onAPIError(String error, int code) {
                // Code 205 shows a message pointing the user to the other role's app, with the
                // wording chosen by AppConfig.IS_DRIVER. Code 204 opens AccountDisableActivity.
                // Both return true; every other code returns false and nothing is done with it
                // here.
                if (code == 205) {
                    String msg = AppConfig.IS_DRIVER ?
                            "您已注册货主端，同一手机号只能注册一个身份，请打开一点通货主端登录。" :
                            "您已注册司机端，同一手机号只能注册一个身份，请打开一点通司机端登录。";
                    hideLoading();
                    showError(msg);
                    return true;
                }
                if (code == 204) {
                    hideLoading();
                    AccountDisableActivity.start(mLoginActivity);
                    return true;
                }
                return false;
            }

            @Override
            public void onFail(String error) {
                hideLoading();
                showError(error);
            }
        });
    }

    /**
     * Both branches finish the login activity and post NormalLoginSuccessEvent on the default
     * EventBus. When needBindPhone is true, the name and the reply go to BindPhoneActivity and
     * nothing is stored. Otherwise the name, token (eovasid), uid and userIdExt are saved before
     * the main screen starts, which relies on onData having rejected a reply missing the token or
     * the user info.
     */
    private void onLoginSuccess(String loginName, LoginData data) {
        if (data.needBindPhone()) {
            BindPhoneActivity.start(getSafeActivity(), loginName, data);
        } else {
            AccountStore.get().saveLoginName(loginName);
            AccountStore.get().saveUserToken(data.getEovasid());
            AccountStore.get().saveUserId(data.getUserInfo().getUid());
            AccountStore.get().saveUserIdExt(data.getUserInfo().getUserIdExt());
            LibApp.getStarter().startMain(getSafeActivity());
        }
        mLoginActivity.finishActivity();
        EventBus.getDefault().post(new NormalLoginSuccessEvent());
    }

    @Override
    public void showError(String error) {
        // An error stays on screen until the next edit in either field or the next click that
        // passes validation.
        mErrorText.setVisibility(View.VISIBLE);
        mErrorText.setText(error);
    }

    @OnClick(R2.id.password_toggle)
    public void onPasswordToggle() {
        // HideReturnsTransformationMethod shows the password as plain text, and
        // PasswordTransformationMethod masks it again; the icon is swapped to match.
        if (isShowPassword) {
            isShowPassword = false;
            mPasswordText.setTransformationMethod(PasswordTransformationMethod.getInstance());
            mPasswordToggle.setImageResource(R.drawable.ic_pwd_hide);
        } else {
            isShowPassword = true;
            mPasswordText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            mPasswordToggle.setImageResource(R.drawable.ic_pwd_show);
        }
    }
}
