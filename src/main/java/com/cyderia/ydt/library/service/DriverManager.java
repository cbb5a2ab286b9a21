/*
 * Holds the signed-in driver's profile in one process-wide instance. loadData returns the cached
 * profile unless a refresh is asked for; otherwise it fetches the profile on a background task and
 * answers on the main thread. getUserInfo reads the cache without loading.
 */
package com.cyderia.ydt.library.service;

import android.content.Context;

import com.cyderia.ydt.library.activity.LoginActivity;
import com.cyderia.ydt.library.common.store.AccountStore;
import com.cyderia.ydt.library.model.DriverInfo;
import com.cyderia.ydt.library.net.APIBuilder;
import com.cyderia.ydt.library.net.APICallback;
import com.cyderia.ydt.library.net.APIUtils;
import com.cyderia.ydt.library.net.BgTaskExecutor;
import com.cyderia.ydt.library.net.RetrofitJsonBody;

import okhttp3.RequestBody;

public class DriverManager {

    private final Context mContext;

    private DriverManager(Context context) {
        mContext = context.getApplicationContext();
    }

    private static DriverManager manager;

    public static synchronized DriverManager get(Context context) {
        if (manager == null) {
            manager = new DriverManager(context);
        }
        return manager;
    }

    /**
     * Null until the first successful load; replaced by each later successful fetch.
     */
    private DriverInfo mUserInfo;


    public DriverInfo getUserInfo(){
        return mUserInfo;
    }
    public void loadData(final APICallback<DriverInfo> callback,boolean isRefresh) {
        // With isRefresh false and a cached profile, the callback runs at once on the caller's
        // thread; a refresh always goes to the server.
        if(mUserInfo!=null&&isRefresh!=true){
            if (callback != null) {
                callback.onData(mUserInfo);
            }
            return;
        }else {

            BgTaskExecutor.execute((new BgTaskExecutor.BgTask<DriverInfo>() {
                        @Override
                        public void execute(BgTaskExecutor.MainThreadCallback<DriverInfo> callback) throws Exception {
                            RequestBody requestBody = RetrofitJsonBody.create()
                                    .build();
                            DriverInfo driverInfo = APIUtils.executeAPI(APIBuilder.getSoulAPI().getDriverInfo(requestBody));
                            callback.respData(driverInfo);
                        }
                    }),
                    new BgTaskExecutor.MainThreadCallback<DriverInfo>() {
                        @Override
                        protected void onData(DriverInfo data) {
                            // The cache is updated before the callback, so getUserInfo called
                            // inside it already sees the new data.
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
                            // The account is cleared and the login screen opened from the
                            // application context only when a token is still stored; with no token
                            // nothing happens, and the callback gets no answer either way.
                            if (AccountStore.get().hasToken()) {
                                AccountStore.get().clear();
                                LoginActivity.start(mContext);
                            }
                        }
                    }
            );
        }
    }

}
