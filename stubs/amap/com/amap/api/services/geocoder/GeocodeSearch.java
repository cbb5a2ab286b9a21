/*
 * Stand-in for the AMap search SDK (com.amap.api.services): a small working replacement. The map
 * cloud is out of reach, so geocoding looks the place name up in the app asset area_data.json,
 * and the driving distance is the great-circle distance between the two points, in metres.
 */
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Geocodes a place name against the areas of the asset area_data.json (a JSON array of areas with
 * areaCode, parentCode, areaLevel, areaName, shortName, keyword, lng, lat). The area that best
 * matches the name wins: the longest of its names found in the text, plus the matches of its
 * parent areas; a deeper area wins a tie. The answer comes on the main thread with code 1000 (an
 * empty list when nothing matches).
 */
public class GeocodeSearch {
    public static final int CODE_OK = 1000;

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private static JSONArray sAreas;

    private final Context context;
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) throws AMapException {
        if (context == null) throw new AMapException("context is null");
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationNameAsyn(final GeocodeQuery query) {
        new Thread(() -> {
            List<GeocodeAddress> list = new ArrayList<>();
            GeocodeAddress address = query == null ? null : geocode(query.getLocationName());
            if (address != null) list.add(address);
            final GeocodeResult result = new GeocodeResult(query, list);
            new Handler(Looper.getMainLooper()).post(() -> {
                if (listener != null) listener.onGeocodeSearched(result, CODE_OK);
            });
        }, "geocode").start();
    }

    private synchronized JSONArray areas() {
        if (sAreas == null) {
            try (InputStream in = context.getAssets().open("area_data.json")) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
                sAreas = new JSONArray(new String(out.toByteArray(), StandardCharsets.UTF_8));
            } catch (Exception e) {
                return new JSONArray();
            }
        }
        return sAreas;
    }

    private GeocodeAddress geocode(String name) {
        if (name == null || name.trim().isEmpty()) return null;
        JSONArray areas = areas();
        Map<String, JSONObject> byCode = new HashMap<>();
        Map<String, Integer> matched = new HashMap<>();
        for (int i = 0; i < areas.length(); i++) {
            JSONObject area = areas.optJSONObject(i);
            if (area == null) continue;
            String code = area.optString("areaCode");
            byCode.put(code, area);
            int best = 0;
            for (String key : new String[]{"keyword", "areaName", "shortName"}) {
                String s = area.optString(key, "");
                if (!s.isEmpty() && name.contains(s)) best = Math.max(best, s.length());
            }
            matched.put(code, best);
        }
        JSONObject bestArea = null;
        int bestScore = 0;
        int bestLevel = -1;
        for (Map.Entry<String, JSONObject> e : byCode.entrySet()) {
            int own = matched.get(e.getKey());
            if (own == 0) continue;
            JSONObject area = e.getValue();
            if (area.optString("lat", "").isEmpty() || area.optString("lng", "").isEmpty()) continue;
            int score = own;
            String parent = area.optString("parentCode", "");
            for (int depth = 0; depth < 3 && byCode.containsKey(parent); depth++) {
                score += matched.get(parent);
                parent = byCode.get(parent).optString("parentCode", "");
            }
            int level = area.optInt("areaLevel", 0);
            if (score > bestScore || (score == bestScore && level > bestLevel)) {
                bestArea = area;
                bestScore = score;
                bestLevel = level;
            }
        }
        if (bestArea == null) return null;
        try {
            double lat = Double.parseDouble(bestArea.optString("lat"));
            double lng = Double.parseDouble(bestArea.optString("lng"));
            return new GeocodeAddress(bestArea.optString("keyword", bestArea.optString("areaName")),
                    bestArea.optString("areaCode"), new LatLonPoint(lat, lng));
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
