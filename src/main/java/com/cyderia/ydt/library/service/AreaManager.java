/*
 * Keeps the app-wide area lookup table and the recent order-place history in one process-wide
 * instance. loadData fills the table once from AreaService on a background task and hands it to
 * callers on the main thread. getArea, getAreaList and getLocationCity read from that table and
 * return null or an empty list until it has loaded. loadHistoryData separately fetches the
 * recently used places and stores them for getHistoryList.
 */
package com.cyderia.ydt.library.service;

import android.content.Context;

import com.cyderia.ydt.library.common.store.CommonStore;
import com.cyderia.ydt.library.common.util.Utils;
import com.cyderia.ydt.library.model.Area;
import com.cyderia.ydt.library.model.AreaData;
import com.cyderia.ydt.library.model.LRUArea;
import com.cyderia.ydt.library.model.LRUData;
import com.cyderia.ydt.library.net.APIBuilder;
import com.cyderia.ydt.library.net.APICallback;
import com.cyderia.ydt.library.net.APIUtils;
import com.cyderia.ydt.library.net.BgTaskExecutor;
import com.cyderia.ydt.library.net.RetrofitJsonBody;

import java.util.ArrayList;

import okhttp3.RequestBody;

public class AreaManager {
    private final Context mContext;
    /**
     * Null until loadData's first successful response; after that loadData no longer reloads it
     * and answers from it at once.
     */
    private AreaData mAdreaData;
    /**
     * Null until loadHistoryData succeeds; replaced whole by each later successful load.
     */
    private ArrayList<Area> historyList;

    private AreaManager(Context context) {
        // Only the application context is kept, so the singleton holds no Activity.
        mContext = context.getApplicationContext();
    }

    private static AreaManager manager;

    public static synchronized AreaManager get(Context context) {
        if (manager == null) {
            manager = new AreaManager(context);
        }
        return manager;
    }

    public Area getArea(String geocode) {
        // Read into a local once so the null check and the lookup use the same table.
        AreaData areaData = mAdreaData;
        if (areaData == null) {
            return null;
        }

        if (geocode == null) {
            return null;
        }

        return areaData.getArea(geocode);
    }

    public ArrayList<Area> getAreaList(String geocode) {
        ArrayList<Area> areaList = new ArrayList<Area>();

        AreaData areaData = mAdreaData;
        if(areaData == null){
            return areaList;
        }
        if(Utils.isEmpty(geocode)){
            return areaList;
        }
        // Codes are comma separated and unknown codes are dropped. Example: "A,B,C" where only A
        // and C are known gives a two-item list in that order.
        String[] geocodes = geocode.split(",");
        for (String code: geocodes){
            Area area = areaData.getArea(code);
            if(area != null){
                areaList.add(area);
            }
        }
        return areaList;

    }

    public void loadHistoryData() {
        // The request body is built on the calling thread and captured by the background task.
        RequestBody requestBody = RetrofitJsonBody.create()
                .add("type","ORDER_PLACE").build();
        BgTaskExecutor.execute(new BgTaskExecutor.BgTask<ArrayList<Area>>() {
            @Override
            public void execute(BgTaskExecutor.MainThreadCallback<ArrayList<Area>> callback) throws Exception {
                ArrayList<LRUData> list = APIUtils.executeAPI(APIBuilder.getSoulAPI().getLRUData(requestBody));
                // An empty or null response still delivers an empty list, so historyList becomes
                // empty rather than staying null.
                if(Utils.isEmpty(list)){
                    callback.respData(new ArrayList<Area>(0));
                    return;
                }
                ArrayList<Area> areaList = new ArrayList<>();
                for (LRUData data: list){
                    // Entries that do not hold an area are skipped.
                    LRUArea lruArea = data.getAsArea();
                    if(lruArea != null){
                        areaList.add(lruArea.toArea());
                    }
                }
                callback.respData(areaList);
            }
        }, new BgTaskExecutor.MainThreadCallback<ArrayList<Area>>() {
            @Override
            protected void onData(ArrayList<Area> areas) {
                historyList = areas;
            }

            // A failure leaves historyList as it was.
            @Override
            protected void onFail(int code, String message) {

            }
        });
    }

    public void loadData(final APICallback<AreaData> callback) {
        // A cached table answers synchronously on the caller's thread; otherwise the answer comes
        // later on the main thread. Calls made while a load is running each start their own task.
        if (mAdreaData != null) {
            if (callback != null) {
                callback.onData(mAdreaData);
            }
            return;
        }

        BgTaskExecutor.execute((new BgTaskExecutor.BgTask<AreaData>() {
            @Override
            public void execute(BgTaskExecutor.MainThreadCallback<AreaData> callback) throws Exception {
                AreaData data = AreaService.getAreaData();
                callback.respData(data);
            }
        }), new BgTaskExecutor.MainThreadCallback<AreaData>() {
            @Override
            protected void onData(AreaData areaData) {
                mAdreaData = areaData;

                if (callback != null) {
                    callback.onData(areaData);
                }
            }

            @Override
            protected void onFail(int code, String message) {
                if (callback != null) {
                    callback.onFail(message);
                }
            }
        });

    }

    public Area getLocationCity() {
        // The stored area_id may be any level; the result is its city, found by city code first
        // and by parent code when no city matches. Example: a district id resolves to its city's
        // Area; before the table loads, null.
        String adcode = CommonStore.get().getStringPreference("area_id");
        if (!Utils.isNotEmpty(adcode)) {
            return null;
        }

        Area area = getArea(adcode);
        if (area == null) {
            return null;
        }
        Area cityArea = getArea(area.getCityCode());
        if (cityArea == null) {
            cityArea = getArea(area.getParentCode());
        }
        return cityArea;
    }

    public ArrayList<Area> getHistoryList() {
        return historyList;
    }
}
