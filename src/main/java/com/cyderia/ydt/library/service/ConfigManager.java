/*
 * Caches server configuration values by key in one process-wide instance. loadAll refreshes the
 * whole map in the background. loadData answers from the map when the key is present, and
 * otherwise fetches all config once, rebuilds the map and answers from it.
 */
package com.cyderia.ydt.library.service;

import android.content.Context;

import com.cyderia.ydt.library.common.util.Utils;
import com.cyderia.ydt.library.model.Config;
import com.cyderia.ydt.library.net.APIBuilder;
import com.cyderia.ydt.library.net.APICallback;
import com.cyderia.ydt.library.net.RetrofitJsonBody;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.RequestBody;

public class ConfigManager {

    private final Context mContext;

    private ConfigManager(Context context) {
        mContext = context.getApplicationContext();
    }

    private static ConfigManager manager;

    public static synchronized ConfigManager get(Context context) {
        if (manager == null) {
            manager = new ConfigManager(context);
        }
        return manager;
    }

    /**
     * Each server response replaces this map entirely rather than merging into it.
     */
    private HashMap<String, String> mConfigMap = new HashMap<>(8);

    public void loadAll() {
        RequestBody requestBody = RetrofitJsonBody.create().build();
        APIBuilder.getSoulAPI().getConfig(requestBody)
                .enqueue(new APICallback<ArrayList<Config>>() {
                    @Override
                    public void onData(ArrayList<Config> configList) {
                        mConfigMap = toMap(configList);
                    }

                    @Override
                    public void onFail(String msg) {
                    }
                });
    }

    public void loadData(final String paramKey, final APICallback<String> callback) {
        // A present key answers synchronously, even when its stored value is null.
        if (returnResult(paramKey, callback)) {
            return;
        }

        RequestBody requestBody = RetrofitJsonBody.create().build();
        APIBuilder.getSoulAPI().getConfig(requestBody)
                .enqueue(new APICallback<ArrayList<Config>>() {
                    @Override
                    public void onData(ArrayList<Config> configList) {
                        mConfigMap = toMap(configList);

                        // A key still missing after the refresh is answered with null, so on
                        // success the callback hears back either way; on failure it is not called.
                        if (!returnResult(paramKey, callback) && callback != null) {
                            callback.onData(null);
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                    }
                });
    }

    private HashMap<String, String> toMap(ArrayList<Config> configList) {
        HashMap<String, String> map = new HashMap<>(8);
        // Null or empty input gives an empty map, which then replaces the cached one.
        if(Utils.isEmpty(configList)){
            return map;
        }

        for (Config config: configList){
            // With a duplicate key, the last config in the list wins.
            map.put(config.getParamKey(), config.getParamValue());
        }
        return map;
    }

    /**
     * Returns true when the key was answered from the cache, telling loadData to skip the request.
     */
    private boolean returnResult(String paramKey, APICallback<String> callback) {
        if (mConfigMap != null && mConfigMap.containsKey(paramKey)) {
            if (callback != null) {
                callback.onData(mConfigMap.get(paramKey));
            }
            return true;
        }

        return false;
    }
}
