/*
 * Singleton over common.xml holding general app flags and location keys read elsewhere. Several
 * flags are day-scoped: closing a banner, closing tips or noting a safe-pay notice stores today's
 * date formatted with TimeUtils.SDF_YMD, and the matching check compares that stored string with
 * today's, so the state lasts until the date string changes. Tips flags are kept apart per user by
 * prefixing the key with the current user id from AccountStore.
 */
package com.cyderia.ydt.library.common.store;

import com.cyderia.ydt.library.common.util.TimeUtils;

import java.util.Date;

public class CommonStore extends BaseStore {

    private static final String CONFIG_FILE_NAME = "common.xml";
    private static CommonStore sInstance;

    private static final String KEY_LAST_CLOSE_BANNER = "com.cyderia.ydt.last_close_banner";
    private static final String KEY_LAST_CLOSE_TIPS = "com.cyderia.ydt.last_close_tips";
    private static final String KEY_LAST_NOTIFY_SAFE_APY = "last_notify_safe_pay";

    public static final String KEY_LOCATION_AREA_ID = "area_id";
    public static final String KEY_LATITUDE = "latitude";
    public static final String KEY_LONGITUDE= "longitude";
    public static final String KEY_PLAY_VOICE = "play_voice";

    public static final String KEY_START_LIST = "start_list";
    public static final String KEY_TO_LIST = "to_list";
    public static final String TRUCKLOCATION_SEARCH_HISTORY = "trucklocation_searchhistory";


    private  String KEY_WECHAT_NICKNAME = "wechat_nickname";

    private  String KEY_PRIVACY_DIALOG_SHOWED = "privacy_dialog_showed";

    private CommonStore(String configFileName) {
        super(configFileName);
    }

    public static synchronized CommonStore get() {
        if (sInstance == null) {
            sInstance = new CommonStore(CONFIG_FILE_NAME);
        }

        return sInstance;
    }

    public void setBannerClose() {
        saveStringPreference(KEY_LAST_CLOSE_BANNER, TimeUtils.getTime(TimeUtils.SDF_YMD, new Date()));
    }

    /**
     * True unless the stored date equals today; with no stored date the empty default never
     * matches, so the banner shows.
     */
    public boolean isShowBanner() {
        return !TimeUtils.getTime(TimeUtils.SDF_YMD, new Date()).equals(getStringPreference(KEY_LAST_CLOSE_BANNER, ""));
    }

    public void setSafePayNotified() {
        saveStringPreference(KEY_LAST_NOTIFY_SAFE_APY, TimeUtils.getTime(TimeUtils.SDF_YMD, new Date()));
    }

    public boolean isSafePayNotified() {
        return TimeUtils.getTime(TimeUtils.SDF_YMD, new Date()).equals(getStringPreference(KEY_LAST_NOTIFY_SAFE_APY, ""));
    }


    public void setWechatNickName(String nickName) {
        saveStringPreference(KEY_WECHAT_NICKNAME, nickName);
    }

    public String getWechatNickName() {
        return getStringPreference(KEY_WECHAT_NICKNAME, null);
    }

    /**
     * Not day-scoped: once set it stays true until the file is cleared.
     */
    public boolean isPrivacyDialogShowed() {
        return getBoolPreference(KEY_PRIVACY_DIALOG_SHOWED, false);
    }

    public void setPrivacyDialogShowed() {
        saveBoolPreference(KEY_PRIVACY_DIALOG_SHOWED, true);
    }

    public void setTipsClose() {
        String now = TimeUtils.getTime(TimeUtils.SDF_YMD, new Date());
        saveStringPreference(addUserIdPrefix(KEY_LAST_CLOSE_TIPS), now);
    }

    public boolean isShowTips() {
        return !TimeUtils.getTime(TimeUtils.SDF_YMD, new Date()).equals(
                getStringPreference(addUserIdPrefix(KEY_LAST_CLOSE_TIPS), ""));
    }

    /**
     * Builds the key as the user id, an underscore and the base key; with no user id stored,
     * string concatenation yields a "null_" prefix, so all signed-out sessions share one flag.
     */
    private String addUserIdPrefix(String key) {
        return AccountStore.get().getUserId() + "_" + key;
    }
}
