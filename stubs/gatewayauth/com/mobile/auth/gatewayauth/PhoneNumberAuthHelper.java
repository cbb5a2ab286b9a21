// Stand-in for the one-key login gateway SDK (com.mobile.auth.gatewayauth), a sign-in service.
// There is no carrier gateway here: it reports no number, so every token request ends in
// onTokenFailed with a failure code and the app falls back to its SMS login.
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class PhoneNumberAuthHelper {

    /** Failure code sent for every token request: no number could be read. */
    public static final String CODE_NO_NUMBER = "600007";

    private static PhoneNumberAuthHelper sInstance;

    private TokenResultListener mListener;
    private final Reporter mReporter = new Reporter();
    private AuthUIConfig mAuthUIConfig;
    private String mAuthSDKInfo;

    private PhoneNumberAuthHelper() {
    }

    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (sInstance == null) {
            sInstance = new PhoneNumberAuthHelper();
        }
        sInstance.mListener = listener;
        return sInstance;
    }

    public Reporter getReporter() {
        return mReporter;
    }

    public void setAuthSDKInfo(String info) {
        mAuthSDKInfo = info;
    }

    public void setAuthUIConfig(AuthUIConfig config) {
        mAuthUIConfig = config;
    }

    public void setAuthListener(TokenResultListener listener) {
        mListener = listener;
    }

    /** Answers on the main thread with a failure: no number is available. */
    public void getLoginToken(Context context, int timeout) {
        new Handler(Looper.getMainLooper()).post(() -> {
            TokenResultListener listener = mListener;
            if (listener != null) {
                listener.onTokenFailed("{\"code\":\"" + CODE_NO_NUMBER + "\",\"msg\":\"no number\"}");
            }
        });
    }

    public void hideLoginLoading() {
    }

    public void quitLoginPage() {
    }

    public static class Reporter {
        private boolean mLoggerEnable;

        public void setLoggerEnable(boolean enable) {
            mLoggerEnable = enable;
        }
    }
}
