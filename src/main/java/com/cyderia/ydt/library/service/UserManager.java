/*
 * Holds process-wide user data behind one UserManager: the cached UserInfo and the user's strategy
 * list, each loaded asynchronously with enqueue and returned from the cache unless forceRefresh is
 * set. hasStrategy answers from the cached strategies only, so loadUserStrategy must have
 * succeeded first. A successful user info load also updates the bury engine's user id and saves
 * the user's userIdExt.
 */
package com.cyderia.ydt.library.service;

import android.content.Context;

import com.g7.mylibrary.G7BuryEngineHelper;
import com.cyderia.ydt.library.activity.LoginActivity;
import com.cyderia.ydt.library.common.store.AccountStore;
import com.cyderia.ydt.library.common.util.Utils;
import com.cyderia.ydt.library.model.UserInfo;
import com.cyderia.ydt.library.model.UserStrategy;
import com.cyderia.ydt.library.net.APIBuilder;
import com.cyderia.ydt.library.net.APICallback;
import com.cyderia.ydt.library.net.RetrofitJsonBody;

import java.util.ArrayList;

public class UserManager {
    /**
     * These codes are sent as event types, for example by OrderService with
     * EventService.syncEvent, and are compared with UserStrategy event types in hasStrategy.
     */
    public static final String STRATEGY_EVENT_TYPE_INVITE = "3";
    public static final String STRATEGY_EVENT_TYPE_FORWARD = "2";
    public static final String STRATEGY_EVENT_TYPE_SIGNIN = "25";
    public static final String STRATEGY_EVENT_TYPE_PUBLISH = "6";
    public static final String STRATEGY_EVENT_TYPE_PHONE = "7";
    private static UserManager manager;
    private final Context mContext;
    private UserInfo mUserInfo;
    private ArrayList<UserStrategy> mUserStrategyList;

    private UserManager(Context context) {
        mContext = context.getApplicationContext();
    }

    public static synchronized UserManager get(Context context) {
        if (manager == null) {
            manager = new UserManager(context);
        }
        return manager;
    }

    public UserInfo getUserInfo() {
        return mUserInfo;
    }

    public void loadUserStrategy(APICallback<ArrayList<UserStrategy>> callback, boolean forceRefresh) {
        // A null list means not yet loaded; an empty list that was loaded still counts as cached.
        if (mUserStrategyList != null && !forceRefresh) {
            if (callback != null) {
                callback.onData(mUserStrategyList);
            }
            return;
        }
        RetrofitJsonBody body = RetrofitJsonBody.create();
        APIBuilder.getSoulAPI().getUserStrategy(body.build()).enqueue(new APICallback<ArrayList<UserStrategy>>() {
            @Override
            public void onData(ArrayList<UserStrategy> data) {
                mUserStrategyList = data;
                if (callback != null) {
                    callback.onData(mUserStrategyList);
                }
            }

            @Override
            public void onFail(String msg) {
                if (callback != null) {
                    callback.onFail(msg);
                }
            }
        });
    }

    public boolean hasStrategy(String eventType) {
        // Returns false until strategies have been loaded, and whenever the list is empty.
        if (Utils.isEmpty(mUserStrategyList)) {
            return false;
        }
        for (UserStrategy us : mUserStrategyList) {
            // eventType must be non-null because equals is called on it; matching stops at the
            // first strategy with the same event type.
            if (eventType.equals(us.getEventType())) {
                return true;
            }
        }
        return false;
    }

    public void loadData(final APICallback<UserInfo> callback, boolean forceRefresh) {
        if (mUserInfo != null && !forceRefresh) {
            if (callback != null) {
                callback.onData(mUserInfo);
            }
            return;
        }

        RetrofitJsonBody body = RetrofitJsonBody.create();
        APIBuilder.getSoulAPI().getUserInfo(body.build()).enqueue(new APICallback<UserInfo>() {
            @Override
            public void onData(UserInfo data) {
                // A null response clears the bury engine user id and sets the cache to null, so
                // the next loadData call fetches again.
                G7BuryEngineHelper.INSTANCE.updateUserId(data == null ? null : data.getUid());
                mUserInfo = data;
                if (callback != null) {
                    callback.onData(mUserInfo);
                }

                // userIdExt is saved after the callback runs, and only for a non-null UserInfo.
                if (mUserInfo != null) {
                    AccountStore.get().saveUserIdExt(mUserInfo.getUserIdExt());
                }
            }

            @Override
            public void onFail(String msg) {
                if (callback != null) {
                    callback.onFail(msg);
                }
            }

            @Override
            protected void onTokenInvalid() {
                // Same rule as in ShipperManager: login opens only while a token is still stored,
                // after clearing the account store.
                if (AccountStore.get().hasToken()) {
                    AccountStore.get().clear();
                    LoginActivity.start(mContext);
                }
            }
        });
    }
}
