/*
 * Keeps the signed-in account's token, login name, user id and extended user id in the account.xml
 * preferences, behind a lazily created singleton. The four values are read into fields once when
 * the singleton is built, getters return those cached fields, and each save method updates the
 * field and then writes or removes the stored key, so the cache and file stay in step only while
 * all writes go through this class.
 */
package com.cyderia.ydt.library.common.store;

import android.text.TextUtils;

public class AccountStore extends BaseStore {

    private static final String CONFIG_FILE_NAME = "account.xml";

    private static AccountStore sInstance;

    public static final String KEY_TOKEN = "token";
    public static final String KEY_LOGIN_NAME = "login_name";
    public static final String KEY_USER_ID = "user_id";
    public static final String KEY_USER_ID_EXT = "user_id_ext";
    public static final String KEY_USER_AVATAR = "user_avatar";

    private String mToken;
    private String mLoginName;
    private String mUserId;
    private String mUserIdExt;


    private AccountStore(String configFileName) {
        super(configFileName);
        synchronized (this) {
            mToken = getStringPreference(KEY_TOKEN);
            mLoginName = getStringPreference(KEY_LOGIN_NAME);
            mUserId = getStringPreference(KEY_USER_ID);
            mUserIdExt = getStringPreference(KEY_USER_ID_EXT);
        }
    }

    public static synchronized AccountStore get() {
        if (sInstance == null) {
            sInstance = new AccountStore(CONFIG_FILE_NAME);
        }

        return sInstance;
    }

    /**
     * An empty or null token removes the key instead of storing it; the field still takes the
     * given value, so after saving "" hasToken is false now and getUserToken returns null after
     * the next start.
     */
    public synchronized void saveUserToken(String token) {
        mToken = token;

        if (!TextUtils.isEmpty(token)) {
            saveStringPreference(KEY_TOKEN, token);
        } else {
            removePreference(KEY_TOKEN);
        }
    }

    public String getLoginName() {
        return mLoginName;
    }

    public synchronized void saveLoginName(String loginName) {
        mLoginName = loginName;

        if (!TextUtils.isEmpty(loginName)) {
            saveStringPreference(KEY_LOGIN_NAME, loginName);
        } else {
            removePreference(KEY_LOGIN_NAME);
        }
    }

    public String getUserId() {
        return mUserId;
    }

    public synchronized void saveUserId(String userId) {
        mUserId = userId;

        if (!TextUtils.isEmpty(userId)) {
            saveStringPreference(KEY_USER_ID, mUserId);
        } else {
            removePreference(KEY_USER_ID);
        }
    }

    public String getUserIdExt() {
        return mUserIdExt;
    }

    public synchronized void saveUserIdExt(String userIdExt) {
        mUserIdExt = userIdExt;

        if (!TextUtils.isEmpty(mUserIdExt)) {
            this.saveStringPreference(KEY_USER_ID_EXT, mUserIdExt);
        } else {
            this.removePreference(KEY_USER_ID_EXT);
        }
    }

    public String getUserToken() {
        return mToken;
    }

    public boolean hasToken() {
        return !TextUtils.isEmpty(getUserToken());
    }

    /**
     * Nulls the cached fields and wipes every key in account.xml, including the avatar key, which
     * has no cached field.
     */
    public void clear() {
        mToken = null;
        mLoginName = null;
        mUserId = null;
        mUserIdExt = null;
        removeAll();
    }
}
