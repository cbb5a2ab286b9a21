package com.cyderia.ydt.library.component;

import androidx.appcompat.app.AppCompatActivity;

import com.cyderia.ydt.library.common.Constants;
import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;

/**
 * Look of the one-key login page: title, login button, the switch to the SMS login and the
 * privacy agreement link, which starts unchecked.
 */
public class OneKeyLoginUIConfig {

    public static void configAuthPage(AppCompatActivity activity, PhoneNumberAuthHelper authHelper) {
        authHelper.setAuthUIConfig(new AuthUIConfig.Builder()
                .setNavText("登录")
                .setLogBtnText("本机号码一键登录")
                .setSwitchAccText("其他手机号登录")
                .setAppPrivacyOne("《隐私协议》", Constants.getPrivacyAgreement())
                .setPrivacyState(false)
                .create());
    }
}
