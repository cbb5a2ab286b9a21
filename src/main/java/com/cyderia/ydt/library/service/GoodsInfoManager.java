/*
 * Keeps the user's recently used goods entries in one process-wide instance. loadHistoryData
 * fetches them on a background task and stores the list on the main thread; getHistoryList returns
 * it, or null until a load has succeeded.
 */
package com.cyderia.ydt.library.service;

import android.content.Context;

import com.cyderia.ydt.library.common.util.Utils;
import com.cyderia.ydt.library.model.Goods;
import com.cyderia.ydt.library.model.GoodsData;
import com.cyderia.ydt.library.model.LRUData;
import com.cyderia.ydt.library.net.APIBuilder;
import com.cyderia.ydt.library.net.APIUtils;
import com.cyderia.ydt.library.net.BgTaskExecutor;
import com.cyderia.ydt.library.net.RetrofitJsonBody;

import java.util.ArrayList;

import okhttp3.RequestBody;

public class GoodsInfoManager {

    private final Context mContext;

    /**
     * Only the application context is kept, so the singleton holds no Activity.
     */
    private GoodsInfoManager(Context context) {
        mContext = context.getApplicationContext();
    }

    private static GoodsInfoManager manager;

    public static synchronized GoodsInfoManager get(Context context) {
        if (manager == null) {
            manager = new GoodsInfoManager(context);
        }
        return manager;
    }

    private GoodsData mGoodsData;
    /**
     * Replaced whole by each successful load; an empty or null server response yields an empty
     * list, not null.
     */
    private ArrayList<Goods> historyList;

    public void loadHistoryData() {
        RequestBody requestBody = RetrofitJsonBody.create()
                .add("type", "GOOD_INFO").build();
        BgTaskExecutor.execute(new BgTaskExecutor.BgTask<ArrayList<Goods>>() {
            @Override
            public void execute(BgTaskExecutor.MainThreadCallback<ArrayList<Goods>> callback) throws Exception {
                ArrayList<LRUData> list = APIUtils.executeAPI(APIBuilder.getSoulAPI().getLRUData(requestBody));
                if (Utils.isEmpty(list)) {
                    callback.respData(new ArrayList<Goods>(0));
                    return;
                }
                ArrayList<Goods> goodsList = new ArrayList<>();
                for (LRUData data : list) {
                    // Entries that do not hold goods are skipped, so the list may be shorter than
                    // the response.
                    Goods goods = data.getAsGoods();
                    if (goods != null) {
                        goodsList.add(data.getAsGoods());
                    }
                }
                callback.respData(goodsList);
            }
        }, new BgTaskExecutor.MainThreadCallback<ArrayList<Goods>>() {
            @Override
            protected void onData(ArrayList<Goods> goodsList) {
                historyList = goodsList;
            }

            // A failed load keeps the previous list.
            @Override
            protected void onFail(int code, String message) {

            }
        });
    }

    public ArrayList<Goods> getHistoryList() {
        return historyList;
    }
}
