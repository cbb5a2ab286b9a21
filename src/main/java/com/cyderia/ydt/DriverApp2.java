/*
 * Sets up the page-tracking configuration for the analytics library, then hands control to
 * LibApp's start-up. Each of the four main tab fragments is registered by class name with a
 * Chinese page label, so screen views can be reported under readable names. The config is handed
 * to BuryPointHelper before super.onCreate runs.
 */
package com.cyderia.ydt;

import com.g7.mylibrary.G7BuryConfig;
import com.g7.mylibrary.G7BuryStaticsData;
import com.g7.mylibrary.listener.DefaultStaticsDataFetch;
import com.cyderia.ydt.fragment.DriverCenterFragment;
import com.cyderia.ydt.fragment.DriverWaybillTabFragment;
import com.cyderia.ydt.fragment.RouteFragment;
import com.cyderia.ydt.library.LibApp;
import com.cyderia.ydt.library.fragment.OrderFragment;
import com.cyderia.ydt.library.statics.BuryPointHelper;

public class DriverApp2 extends LibApp {


    @Override
    public void onCreate() {
        // The literal "prod" always contains "prod", so the first branch is always taken; both
        // branches give 0 in any case.
        int urlId = "prod".toLowerCase().contains("prod") ? 0 /* TRACKING_SITE_ID_PROD */ : 0 /* TRACKING_SITE_ID_DEMO */;
        // Same constant test as above, so the production tracking URL is always chosen.
        String mUrl = "prod".toLowerCase().contains("prod") ? "https://tracking.prod.example/piwik.php" : "https://tracking.demo.example/piwik.php";

        G7BuryConfig config = new G7BuryConfig(this, mUrl, urlId);
        config.setDebug(false);
        DefaultStaticsDataFetch fetch = new DefaultStaticsDataFetch();
        // Each key is the fragment's fully qualified class name, and that same name is stored
        // again inside the data object next to its page label.
        String key = RouteFragment.class.getName();
        fetch.registerKV(key, new G7BuryStaticsData("配货", RouteFragment.class.getName()));
        String key1 = OrderFragment.class.getName();
        fetch.registerKV(key1, new G7BuryStaticsData("货源", OrderFragment.class.getName()));
        String key2 = DriverWaybillTabFragment.class.getName();
        fetch.registerKV(key2, new G7BuryStaticsData("订单", DriverWaybillTabFragment.class.getName()));
        String key3 = DriverCenterFragment.class.getName();
        fetch.registerKV(key3, new G7BuryStaticsData("我的", DriverCenterFragment.class.getName()));
        config.setIg7BuryDataFetch(fetch);
        BuryPointHelper.INSTANCE.preSetUpG7BuryConfig(config);

        // super.onCreate comes last, so LibApp's own start-up sees the tracking config already
        // set.
        super.onCreate();
    }
}
