/*
 * Stand-in for the AMap navigation and map SDK (com.amap.api.navi, com.amap.api.maps): a plain
 * stand-in for the map renderer. It takes the route request, keeps it, and draws nothing.
 */
package com.amap.api.navi;

import android.content.Context;

/** Takes route requests; the last one is kept and nothing is drawn. */
public class AmapNaviPage {
    private static final AmapNaviPage INSTANCE = new AmapNaviPage();
    private AmapNaviParams lastParams;

    public static AmapNaviPage getInstance() {
        return INSTANCE;
    }

    public void showRouteActivity(Context context, AmapNaviParams params, INaviInfoCallback callback) {
        lastParams = params;
    }

    /** The last route request, or null. */
    public AmapNaviParams getLastParams() {
        return lastParams;
    }
}
