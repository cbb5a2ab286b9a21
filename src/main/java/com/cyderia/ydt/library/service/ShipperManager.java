/*
 * Keeps one process-wide ShipperManager holding the application context and a cached ShipperInfo.
 * loadData returns the cache unless forceRefresh is set. Otherwise it fetches on BgTaskExecutor
 * and stores the result before calling back.
 */
package com.cyderia.ydt.library.service;

import android.content.Context;

import com.cyderia.ydt.library.activity.LoginActivity;
import com.cyderia.ydt.library.common.store.AccountStore;
import com.cyderia.ydt.library.model.ShipperInfo;
import com.cyderia.ydt.library.net.APIBuilder;
import com.cyderia.ydt.library.net.APICallback;
import com.cyderia.ydt.library.net.APIUtils;
import com.cyderia.ydt.library.net.BgTaskExecutor;
import com.cyderia.ydt.library.net.RetrofitJsonBody;

public class ShipperManager {
    private static ShipperManager manager;
    private final Context mContext;
    private ShipperInfo mUserInfo;

    private ShipperManager(Context context) {
        // Only the application context is kept, so the singleton does not hold on to the activity
        // that first called get.
        mContext = context.getApplicationContext();
    }

    public static synchronized ShipperManager get(Context context) {
        if (manager == null) {
            manager = new ShipperManager(context);
        }
        return manager;
    }

    public ShipperInfo getUserInfo() {
        return mUserInfo;
    }

    public void loadData(APICallback<ShipperInfo> callback, boolean forceRefresh) {
        // A cached value is returned synchronously on the calling thread; a refresh reaches the
        // callback later through the executor.
        if (mUserInfo != null && !forceRefresh) {
            if (callback != null) {
                callback.onData(mUserInfo);
            }
            return;
        }

        BgTaskExecutor.execute(taskCallback -> {
            RetrofitJsonBody body = RetrofitJsonBody.create();
            ShipperInfo result = APIUtils.executeAPI(APIBuilder.getSoulAPI().getShipperInfo(body.build()));
            taskCallback.respData(result);
        }, new BgTaskExecutor.MainThreadCallback<ShipperInfo>() {
            @Override
            protected void onData(ShipperInfo data) {
                // The cache changes only on success; onFail leaves any earlier ShipperInfo in
                // place.
                mUserInfo = data;
                if (callback != null) {
                    callback.onData(mUserInfo);
                }
            }

            @Override
            protected void onFail(int code, String msg) {
                if (callback != null) {
                    callback.onFail(msg);
                }
            }

            @Override
            protected void onTokenInvalid() {
                // Login is opened only while a token is still stored, and the store is cleared
                // first, so later invalid-token responses do not start it again.
                if (AccountStore.get().hasToken()) {
                    AccountStore.get().clear();
                    LoginActivity.start(mContext);
                }
            }
        });
    }

}
