package com.cyderia.data.local.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.cyderia.data.App;
import com.cyderia.data.module.User;

/**
 * The signed-in account as last stored, so it survives a restart.
 */
public class UserData {
    private static final String NAME = "UserData";
    private static final String KEY_USER = "user";

    private static SharedPreferences preferences() {
        return App.getAppContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /**
     * @return the stored account, or an empty one (no userid) when none is stored
     */
    public static User getUser() {
        String json = preferences().getString(KEY_USER, null);
        User user = json == null ? null : JSON.parseObject(json, User.class);
        return user == null ? new User() : user;
    }

    public static void saveUser(User user) {
        preferences().edit().putString(KEY_USER, JSON.toJSONString(user)).apply();
    }
}
