package com.cyderia.ydt.library.service;

import android.app.Activity;

import com.cyderia.ydt.library.activity.LoginActivity;
import com.cyderia.ydt.library.common.store.AccountStore;
import com.cyderia.ydt.library.common.util.AliPushUtils;
import com.cyderia.ydt.library.common.util.DialogUtils;

/**
 * Logging out of the account on this device.
 */
public class AccountService {

    /**
     * Asks for confirmation first, then logs out.
     */
    public static void logout(Activity activity) {
        DialogUtils.showDoubleDialog(activity, "确定要退出登录吗？", () -> doLogout(activity), null);
    }

    /**
     * Clears the stored session, ties the push device to no account again and opens the login
     * screen, which replaces the whole task.
     */
    public static void doLogout(Activity activity) {
        AccountStore.get().clear();
        AliPushUtils.bindAccount(activity.getApplicationContext());
        LoginActivity.start(activity);
        activity.finish();
    }
}
