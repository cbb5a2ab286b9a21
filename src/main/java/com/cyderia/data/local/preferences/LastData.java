package com.cyderia.data.local.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.cyderia.data.App;
import com.cyderia.data.module.LocationItem;
import com.cyderia.data.module.Startup;
import com.cyderia.mpc.LocationMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * What the app remembers between runs: the MPC server last used, the last position fix, the
 * invitation code found, whether the privacy policy was agreed, the startup picture's settings, the recent start and end regions
 * picked (newest first, at most 4) and the phone number last published with.
 */
public class LastData {
    private static final String NAME = "LastData";
    private static final String KEY_SERVER = "server";
    private static final String KEY_FROM = "from";
    private static final String KEY_TO = "to";
    private static final String KEY_PUBLISH_MOBILE = "publish_mobile";
    private static final String KEY_LOCATION = "location";
    private static final String KEY_INVITATION = "invitation";
    private static final String KEY_AGREEMENT = "agreement";
    private static final String KEY_STARTUP = "startup";
    private static final int MAX_HISTORY = 4;

    private static SharedPreferences preferences() {
        return App.getAppContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static String getServer() {
        return preferences().getString(KEY_SERVER, "");
    }

    public static void saveServer(String server) {
        preferences().edit().putString(KEY_SERVER, server).apply();
    }

    /**
     * @return the last position fix, or null before the first one
     */
    public static LocationMessage getLocationMessage() {
        String json = preferences().getString(KEY_LOCATION, null);
        return json == null ? null : JSON.parseObject(json, LocationMessage.class);
    }

    public static void saveLocationMessage(LocationMessage locationMessage) {
        preferences().edit().putString(KEY_LOCATION, JSON.toJSONString(locationMessage)).apply();
    }

    public static String getInvitationCode() {
        return preferences().getString(KEY_INVITATION, "");
    }

    public static void saveInvitationCode(String code) {
        preferences().edit().putString(KEY_INVITATION, code).apply();
    }

    public static boolean isAgreement() {
        return preferences().getBoolean(KEY_AGREEMENT, false);
    }

    public static void saveAgreement() {
        preferences().edit().putBoolean(KEY_AGREEMENT, true).apply();
    }

    /**
     * @return the startup picture's settings, or null when none were loaded
     */
    public static Startup getStartup() {
        String json = preferences().getString(KEY_STARTUP, null);
        return json == null ? null : JSON.parseObject(json, Startup.class);
    }

    public static void saveStartup(Startup startup) {
        preferences().edit().putString(KEY_STARTUP, JSON.toJSONString(startup)).apply();
    }

    public static List<LocationItem> getFrom() {
        return getHistory(KEY_FROM);
    }

    public static List<LocationItem> getTo() {
        return getHistory(KEY_TO);
    }

    public static void addFrom(LocationItem item) {
        addHistory(KEY_FROM, item);
    }

    public static void addTo(LocationItem item) {
        addHistory(KEY_TO, item);
    }

    public static String getPublishMobile() {
        return preferences().getString(KEY_PUBLISH_MOBILE, "");
    }

    public static void savePublishMobile(String mobile) {
        preferences().edit().putString(KEY_PUBLISH_MOBILE, mobile).apply();
    }

    private static List<LocationItem> getHistory(String key) {
        String json = preferences().getString(key, null);
        return json == null ? new ArrayList<LocationItem>() : JSON.parseArray(json, LocationItem.class);
    }

    private static void addHistory(String key, LocationItem item) {
        List<LocationItem> history = getHistory(key);
        for (int i = history.size() - 1; i >= 0; i--) {
            if (history.get(i).id == item.id) {
                history.remove(i);
            }
        }
        history.add(0, item);
        while (history.size() > MAX_HISTORY) {
            history.remove(history.size() - 1);
        }
        preferences().edit().putString(key, JSON.toJSONString(history)).apply();
    }
}
