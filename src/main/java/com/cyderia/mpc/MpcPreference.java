/*
 * Stores login data in private SharedPreferences as fastjson text, with one key per identity.
 * Identity 1 maps to the driver key and 2 to the consignor key.
 */
package com.cyderia.mpc;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;

public class MpcPreference {

    private static final String KEY_OF_DRIVER = "driver";
    private static final String KEY_OF_CONSIGNOR = "consignor";
    private static final String SHARED_PREFERENCE_NAME = "MpcSharedPreference";

    /**
     * Any other identity serializes the data but stores nothing. commit() writes synchronously on
     * the calling thread.
     */
    public static void saveLoginData(Context context, int identity, MpcData mpcData) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE);
        String jsonString = JSON.toJSONString(mpcData);
        // 登录数据含密码，不写入日志
        MpcLogger.printLog("保存登录信息");
        switch (identity) {
            case 1:
                sharedPreferences.edit().putString(KEY_OF_DRIVER, jsonString).commit();
                break;
            case 2:
                sharedPreferences.edit().putString(KEY_OF_CONSIGNOR, jsonString).commit();
                break;
        }
    }

    /**
     * Returns null when the identity is neither 1 nor 2 or nothing is stored; otherwise fastjson
     * rebuilds a new MpcData from the saved text.
     */
    public static MpcData loadLoginData(Context context, int identity) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE);
        String jsonString = null;
        switch (identity) {
            case 1:
                jsonString = sharedPreferences.getString(KEY_OF_DRIVER, null);
                break;
            case 2:
                jsonString = sharedPreferences.getString(KEY_OF_CONSIGNOR, null);
                break;
        }

        if (jsonString != null) {
            MpcLogger.printLog("加载登录信息");
            return JSON.parseObject(jsonString,MpcData.class);
        }
        return null;
    }
}
