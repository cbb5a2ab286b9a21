package com.cyderia.data.local.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.cyderia.data.App;

/**
 * The wallet state last loaded: whether a pay password is set. A new start clears it.
 */
public class MoneyData {
    private static final String NAME = "MoneyData";
    private static final String KEY_PAY_PASSWORD = "pay_password";

    private static SharedPreferences preferences() {
        return App.getAppContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static boolean isPayPassword() {
        return preferences().getBoolean(KEY_PAY_PASSWORD, false);
    }

    public static void savePayPassword(boolean set) {
        preferences().edit().putBoolean(KEY_PAY_PASSWORD, set).apply();
    }

    public static void clear() {
        preferences().edit().clear().apply();
    }
}
