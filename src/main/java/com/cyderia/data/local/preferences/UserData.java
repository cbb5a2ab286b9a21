package com.cyderia.data.local.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.cyderia.data.App;
import com.cyderia.data.module.User;

/**
 * The signed-in account as last stored, and the credentials last signed in with, so both
 * survive a restart.
 */
public class UserData {
    private static final String NAME = "UserData";
    private static final String KEY_USER = "user";
    private static final String KEY_USERNAME = "username";
    private static final String KEY_PASSWORD = "password";

    private static SharedPreferences preferences() {
        return App.getAppContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /**
     * @return the stored account, or null when none is stored
     */
    public static User getUser() {
        String json = preferences().getString(KEY_USER, null);
        return json == null ? null : JSON.parseObject(json, User.class);
    }

    public static void saveUser(User user) {
        preferences().edit().putString(KEY_USER, JSON.toJSONString(user)).apply();
    }

    public static void saveUserInfo(String username, String password) {
        preferences().edit().putString(KEY_USERNAME, username).putString(KEY_PASSWORD, password).apply();
    }

    public static boolean hasUserInfo() {
        return !getUsername().isEmpty() && !getPassword().isEmpty();
    }

    public static String getUsername() {
        return preferences().getString(KEY_USERNAME, "");
    }

    public static String getPassword() {
        return preferences().getString(KEY_PASSWORD, "");
    }
}
