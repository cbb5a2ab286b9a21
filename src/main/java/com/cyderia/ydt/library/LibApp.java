package com.cyderia.ydt.library;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

import com.cyderia.ydt.ActivityStarter;
import com.cyderia.ydt.library.common.store.CommonStore;
import com.cyderia.ydt.library.common.util.AliPushUtils;
import com.cyderia.ydt.library.common.util.LogUtils;
import com.cyderia.ydt.library.common.util.NumberUtils;
import com.cyderia.ydt.library.event.GpsSuccess2Event;
import com.cyderia.ydt.library.event.GpsSuccessEvent;
import com.cyderia.ydt.library.model.Area;
import com.cyderia.ydt.library.net.APIException;
import com.cyderia.ydt.library.net.oss.OssImageDownloader;
import com.cyderia.ydt.library.service.AreaService;
import com.cyderia.ydt.library.statics.BuryPointHelper;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import org.greenrobot.eventbus.EventBus;

/**
 * Base Application of the app: holds the instance and the app's IStarter, and sets up tracking,
 * the upgrade check, push and the image loader before any screen starts.
 */
public class LibApp extends Application {
    public static final String TAG = "LibApp";

    private static LibApp sInstance;
    private IStarter mStarter;

    public static Application getApp() {
        return sInstance;
    }

    public static LibApp get() {
        return sInstance;
    }

    public static synchronized IStarter getStarter() {
        if (sInstance.mStarter == null) {
            sInstance.mStarter = new ActivityStarter();
        }
        return sInstance.mStarter;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        // Tracking first: later code reports user ids and events to it unguarded.
        BuryPointHelper.INSTANCE.init();
        TagApplicationHelperKt.setupAppVersionCheck(this);
        AliPushUtils.init(this);
        ImageLoader.getInstance().init(new ImageLoaderConfiguration.Builder(this)
                .imageDownloader(new OssImageDownloader(this)).build());
    }

    /**
     * Umeng statistics are not part of this build, so there is nothing to start after consent.
     */
    public void initUmeng() {
    }

    /**
     * Stores the last known position and its nearest county in CommonStore, where the distance
     * labels, the common request parameters and the located city read them, then tells the screens
     * waiting for a location.
     */
    public void reLocation() {
        if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        LocationManager manager = (LocationManager) getSystemService(LOCATION_SERVICE);
        Location best = null;
        for (String provider : manager.getProviders(true)) {
            Location location = manager.getLastKnownLocation(provider);
            if (location != null && (best == null || location.getTime() > best.getTime())) {
                best = location;
            }
        }
        if (best == null) {
            return;
        }
        CommonStore.get().saveStringPreference(CommonStore.KEY_LATITUDE, String.valueOf(best.getLatitude()));
        CommonStore.get().saveStringPreference(CommonStore.KEY_LONGITUDE, String.valueOf(best.getLongitude()));
        Area nearest = null;
        double nearestDistance = Double.MAX_VALUE;
        try {
            for (Area area : AreaService.getAreaData().getAreaList(3)) {
                double dLat = NumberUtils.parseDoubleSafe(area.getLat()) - best.getLatitude();
                double dLng = NumberUtils.parseDoubleSafe(area.getLng()) - best.getLongitude();
                if (dLat * dLat + dLng * dLng < nearestDistance) {
                    nearestDistance = dLat * dLat + dLng * dLng;
                    nearest = area;
                }
            }
        } catch (APIException e) {
            LogUtils.e(TAG, "area data", e);
        }
        if (nearest != null) {
            CommonStore.get().saveStringPreference(CommonStore.KEY_LOCATION_AREA_ID, nearest.getCode());
        }
        EventBus.getDefault().post(new GpsSuccessEvent());
        EventBus.getDefault().post(new GpsSuccess2Event());
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        BuryPointHelper.INSTANCE.onLowMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        BuryPointHelper.INSTANCE.onTrimMemory(level);
    }
}
