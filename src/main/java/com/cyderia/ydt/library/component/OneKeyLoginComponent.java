/*
 * Runs one-tap phone-number login through the gateway auth SDK's PhoneNumberAuthHelper, with the
 * host activity acting as a splash for the auth page. On create it registers with EventBus and
 * schedules a token request 2000 ms later. A token result with the success code is exchanged at
 * the server for a session. Other results either finish the activity or send the user to
 * LoginActivity. A successful server login stores the account fields, starts the main screen and
 * closes the auth page and activity, and a NormalLoginSuccessEvent from the regular login path
 * closes them the same way. On destroy it drops pending delayed work and detaches the SDK
 * listener.
 */
package com.cyderia.ydt.library.component;

import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.cyderia.ydt.library.AppConfig;
import com.cyderia.ydt.library.LibApp;
import com.cyderia.ydt.library.activity.AccountDisableActivity;
import com.cyderia.ydt.library.activity.LoginActivity;
import com.cyderia.ydt.library.common.store.AccountStore;
import com.cyderia.ydt.library.common.util.LogUtils;
import com.cyderia.ydt.library.common.util.Utils;
import com.cyderia.ydt.library.event.NormalLoginSuccessEvent;
import com.cyderia.ydt.library.model.Area;
import com.cyderia.ydt.library.model.LoginData;
import com.cyderia.ydt.library.model.UserInfo;
import com.cyderia.ydt.library.net.APIBuilder;
import com.cyderia.ydt.library.net.APICallback;
import com.cyderia.ydt.library.net.RetrofitJsonBody;
import com.cyderia.ydt.library.service.AreaManager;
import com.cyderia.ydt.library.ui.widget.SingleToast;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.TokenRet;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OneKeyLoginComponent implements LifecycleObserver {

    /**
     * Set to null by onLoginSuccess once the activity has been finished.
     */
    private AppCompatActivity mActivity;
    private PhoneNumberAuthHelper mPhoneNumberAuthHelper;
    public static String TAG = "OneKeyLogin";
    /**
     * Created without an explicit looper, so it posts to the looper of the thread that constructs
     * the component.
     */
    Handler mMainHandler = new Handler();

    public OneKeyLoginComponent(AppCompatActivity activity) {
        this.mActivity = activity;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate() {
        EventBus.getDefault().register(this);
        sdkInit(2000);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        // Cancels the delayed token request if the activity is destroyed before it fires.
        mMainHandler.removeCallbacksAndMessages(null);
        if (mPhoneNumberAuthHelper != null) {
            mPhoneNumberAuthHelper.setAuthListener(null);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNormalLoginSuccessEvent(NormalLoginSuccessEvent event) {
        onLoginSuccess();
    }

    /**
     * Detaches the listener first so late token callbacks do nothing, closes the auth page, and
     * finishes the host only if it is still alive.
     */
    private void onLoginSuccess() {
        if (mPhoneNumberAuthHelper != null) {
            mPhoneNumberAuthHelper.setAuthListener(null);
            mPhoneNumberAuthHelper.quitLoginPage();
            if (mActivity != null && !mActivity.isFinishing() && !mActivity.isDestroyed()) {
                mActivity.finish();
                mActivity = null;
            }
        }
    }

    public void sdkInit(int delayTime) {
        TokenResultListener listener = new TokenResultListener() {
            @Override
            public void onTokenSuccess(String s) {
                LogUtils.i(TAG, "onTokenSuccess s: " + s);
                try {
                    TokenRet ret = TokenRet.fromJson(s);
                    // Code "600001" returns without action, and "600000" carries the token to
                    // exchange. Any other code, or a parse exception, falls through to
                    // switchToNormalLogin.
                    if ("600001".equals(ret.getCode())) {
                        return;
                    } else if ("600000".equals(ret.getCode())) {
                        String token = ret.getToken();
                        callOneKeyLoginAPI(token);
                        return;
                    }
                } catch (Exception e) {
                    LogUtils.e(TAG, "onTokenSuccess", e);
                }
                switchToNormalLogin();
            }

            @Override
            public void onTokenFailed(String s) {
                try {
                    LogUtils.i(TAG, "onTokenFailed s: " + s);
                    TokenRet ret = TokenRet.fromJson(s);
                    // "700000" only finishes the activity. Every other code opens normal login,
                    // while a parse exception just logs.
                    if ("700000".equals(ret.getCode())) {
                        mActivity.finish();
                    } else {
                        switchToNormalLogin();
                    }
                } catch (Exception e) {
                    LogUtils.e(TAG, "onTokenFailed", e);
                }
                // The listener is detached after every failure, so this helper reports nothing
                // further.
                mPhoneNumberAuthHelper.setAuthListener(null);
            }
        };
        mPhoneNumberAuthHelper = PhoneNumberAuthHelper.getInstance(mActivity, listener);
        mPhoneNumberAuthHelper.getReporter().setLoggerEnable(true);
        // 传入应用申请的秘钥
        mPhoneNumberAuthHelper.setAuthSDKInfo(AppConfig.ALIYUN_AUTH_SECRET);
        // 配置授权页面
        OneKeyLoginUIConfig.configAuthPage(mActivity, mPhoneNumberAuthHelper);
        // The token request waits delayTime (2000 from onCreate) after the auth page is
        // configured, and passes 10000 as the SDK timeout argument.
        mMainHandler.postDelayed(() -> {
            mPhoneNumberAuthHelper.getLoginToken(mActivity, 10000);
        }, delayTime);
    }

    /**
     * LoginActivity is started before this activity finishes, so the user lands on the regular
     * login screen.
     */
    private void switchToNormalLogin() {
        LoginActivity.start(mActivity);
        mActivity.finish();
    }

    public void callOneKeyLoginAPI(String token) {
        // The located city's area code is added only when AreaManager has one, and otherwise the
        // token is sent alone.
        RetrofitJsonBody body = RetrofitJsonBody.create().add("token", token);
        Area area = AreaManager.get(mActivity).getLocationCity();
        if (area != null) {
            body.add("area_code", area.getCode());
        }
        APIBuilder.getSoulAPI().phoneLogin(body.build()).enqueue(new APICallback<LoginData>() {
            @Override
            public void onData(LoginData data) {
                mPhoneNumberAuthHelper.hideLoginLoading();
                String eovasid = data.getEovasid();
                UserInfo userinfo = data.getUserInfo();
                // An empty session id or missing user info counts as failure even though the call
                // succeeded, and nothing is saved.
                if(Utils.isEmpty(eovasid) || userinfo == null){
                    showError("登录失败，请重试");
                    return;
                }
                // All four account fields are saved before the main screen starts, so it starts
                // with them in place.
                AccountStore.get().saveLoginName(userinfo.getLoginId());
                AccountStore.get().saveUserToken(eovasid);
                AccountStore.get().saveUserId(userinfo.getUid());
                AccountStore.get().saveUserIdExt(userinfo.getUserIdExt());
                LibApp.getStarter().startMain(mActivity);
                onLoginSuccess();
            }

            @Override
            public boolean onAPIError(String errorMessage, int eovasErrorCode) {
                if (eovasErrorCode == 205) { // 走到这里说明注册的是另一端
                    mPhoneNumberAuthHelper.hideLoginLoading();
                    String msg;
                    // The message names the other client depending on whether this build is the
                    // driver app.
                    if (AppConfig.IS_DRIVER) {
                        msg = "您已注册货站端，请打开一点通货站端登录，如需修改身份，请点击下方的更改身份。";
                    } else {
                        msg = "您已注册司机端，请打开一点通司机端登录，如需修改身份，请点击下方的更改身份。";
                    }
                    showError(msg);
                    return true;
                } else if (eovasErrorCode == 204) {
                    mPhoneNumberAuthHelper.hideLoginLoading();
                    AccountDisableActivity.start(mActivity);
                    return true;
                }
                return false;
            }

            @Override
            public void onFail(String errorMessage) {
                // Transport or API failures hide the SDK loading spinner and toast the message,
                // leaving the auth page up for a retry.
                mPhoneNumberAuthHelper.hideLoginLoading();
                showError(errorMessage);
            }
        });
    }

    private void showError(String message) {
        SingleToast.showToast(mActivity, message);
    }

    private void showInfo(String message) {
        SingleToast.showToast(mActivity, message);
    }
}
