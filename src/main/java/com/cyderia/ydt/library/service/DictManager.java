/*
 * Caches the public dictionary entries, grouped by field, in one process-wide instance. loadAll
 * and loadData both request the public_dicts object and rebuild the grouped map. loadData first
 * answers from the map when the field is already present, and otherwise waits for the response.
 * Lists are handed out as stored in the map.
 */
package com.cyderia.ydt.library.service;

import android.content.Context;

import com.cyderia.ydt.library.model.Dict;
import com.cyderia.ydt.library.net.APIBuilder;
import com.cyderia.ydt.library.net.APICallback;
import com.cyderia.ydt.library.net.RetrofitJsonBody;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.RequestBody;

public class DictManager {

    private final Context mContext;

    private DictManager(Context context) {
        mContext = context.getApplicationContext();
    }

    private static DictManager manager;

    public static synchronized DictManager get(Context context) {
        if (manager == null) {
            manager = new DictManager(context);
        }
        return manager;
    }

    private HashMap<String, List<Dict>> mDictMap = new HashMap<>(8);

    public void loadAll() {
        RequestBody requestBody = RetrofitJsonBody.create()
                .add("object", "public_dicts").build();
                APIBuilder.getSoulAPI().dictList(requestBody)
                .enqueue(new APICallback<ArrayList<Dict>>() {
                    @Override
                    public void onData(ArrayList<Dict> data) {
                        // An empty response keeps whatever map was loaded before.
                        if (data == null || data.size() == 0) {
                            return;
                        }
                        mDictMap = convert2Map(data);
                    }

                    @Override
                    public void onFail(String msg) {
                    }
                });
    }

    private HashMap<String, List<Dict>> convert2Map(List<Dict> dictList) {
        HashMap<String, List<Dict>> map = new HashMap<>(8);
        for (Dict dict : dictList) {
            // Entries of any other object are dropped even if the server returns them.
            if (!"public_dicts".equals(dict.getObject())) {
                continue;
            }
            // Entries are grouped by field in response order. Example: fields a, b, a give a with
            // the first and third entries and b with the second.
            List<Dict> subDictList = map.get(dict.getField());
            if (subDictList == null) {
                subDictList = new ArrayList<>();
                map.put(dict.getField(), subDictList);
            }
            subDictList.add(dict);
        }
        return map;
    }

    public void loadData(final String field, final APICallback<List<Dict>> callback) {
        // A cached field answers synchronously on the caller's thread.
        if (returnResult(field, callback)) {
            return;
        }

        RequestBody requestBody = RetrofitJsonBody.create()
                .add("object", "public_dicts").build();
        APIBuilder.getSoulAPI().dictList(requestBody)
                .enqueue(new APICallback<ArrayList<Dict>>() {
                    @Override
                    public void onData(ArrayList<Dict> data) {
                        // An empty response keeps the previous map and answers from it, or with an empty list.
                        if (data != null && data.size() > 0) {
                            mDictMap = convert2Map(data);
                        }

                        if (!returnResult(field, callback) && callback != null) {
                            // On success the callback gets a non-null list: an unknown field
                            // yields an empty one.
                            callback.onData(new ArrayList<Dict>(0));
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        // Unlike loadAll, a failure is passed on to the callback.
                        if (callback != null) {
                            callback.onFail(msg);
                        }
                    }
                });
    }

    /**
     * Returns true once the callback has been answered from the map, so the caller must not answer
     * again.
     */
    private boolean returnResult(String field, APICallback<List<Dict>> callback) {
        if (mDictMap != null && mDictMap.containsKey(field)) {
            if (callback != null) {
                callback.onData(mDictMap.get(field));
            }
            return true;
        }

        return false;
    }
}
