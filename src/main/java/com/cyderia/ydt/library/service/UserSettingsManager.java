/*
 * Keeps one process-wide cache of the user's settings fetched from the server. get creates the
 * single instance on its first call; loadUserSetting answers from the cache unless it is empty or
 * force is true, and otherwise enqueues a request that stores the result before forwarding it. An
 * invalid-token response clears the stored account and opens the login screen.
 */
package com.cyderia.ydt.library.service;

import android.content.Context;

import com.cyderia.ydt.library.activity.LoginActivity;
import com.cyderia.ydt.library.common.store.AccountStore;
import com.cyderia.ydt.library.model.UserSettings;
import com.cyderia.ydt.library.net.APIBuilder;
import com.cyderia.ydt.library.net.APICallback;
import com.cyderia.ydt.library.net.RetrofitJsonBody;

public class UserSettingsManager {
    private final Context mContext;
    private UserSettings mUserSettings;
    private static UserSettingsManager manager;

    private UserSettingsManager(Context context) {
        // The application context is kept so that the long-lived singleton does not hold on to an
        // Activity.
        this.mContext = context.getApplicationContext();
    }

    /**
     * Synchronized so that concurrent first calls create just one instance; the context given on
     * any later call is ignored.
     */
    public static synchronized UserSettingsManager get(Context context) {
        if (manager == null) {
            manager = new UserSettingsManager(context);
        }
        return manager;
    }

    public UserSettings getUserSettings() {
        return mUserSettings;
    }

    public boolean isVoiceOn() {
        // Reports false until settings have been loaded once.
        return mUserSettings != null && mUserSettings.isVoiceOn();
    }

    public void loadUserSetting(APICallback<UserSettings> callback, boolean force) {
        // With a cached value and no force, the callback is answered at once on the calling
        // thread; a null callback is allowed in every path.
        if (mUserSettings != null && !force) {
            if (callback != null) {
                callback.onData(mUserSettings);
            }
            return;
        }
        APIBuilder.getSoulAPI().userSettings(RetrofitJsonBody.create().build()).enqueue(new APICallback<UserSettings>() {
            @Override
            public void onData(UserSettings data) {
                // The cache changes only on success; a failure leaves any earlier value in place.
                mUserSettings = data;
                if (callback != null) {
                    callback.onData(data);
                }
            }

            @Override
            public void onFail(String error) {
                if (callback != null) {
                    callback.onFail(error);
                }
            }

            @Override
            protected void onTokenInvalid() {
                // The hasToken guard makes the clear and the login start happen once;
                // invalid-token responses arriving after the account is cleared do nothing.
                if (AccountStore.get().hasToken()) {
                    AccountStore.get().clear();
                    LoginActivity.start(mContext);
                }
            }

        });
    }
}
