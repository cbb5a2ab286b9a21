/*
 * Holds app-wide constants and builds role-dependent values: agreement and privacy page addresses
 * are chosen by AppConfig.IS_DRIVER, and getRequestCommonParams assembles the parameters attached
 * to requests from the app version, role, cached device id and the location values stored in
 * CommonStore. The device id is read from the system settings and kept in a static field.
 */
package com.cyderia.ydt.library.common;

import android.provider.Settings;
import android.text.TextUtils;

import com.cyderia.ydt.library.AppConfig;
import com.cyderia.ydt.library.LibApp;
import com.cyderia.ydt.library.common.store.CommonStore;
import com.cyderia.ydt.library.common.util.Utils;

import java.util.HashMap;

public class Constants {

    private static final String H5_BASE_URL = "https://h5.example";
    private static final String SHIPPER_USER_AGREEMENT = H5_BASE_URL + "/#/ownerUserAgreement";
    private static final String DRIVER_USER_AGREEMENT = H5_BASE_URL + "/#/userAgreeMent";
    public static final String DRIVER_GOODS_TRANSPORT_AGREEMENT = H5_BASE_URL + "/#/driverGoodsAgreement";
    public static final String SHIPPER_GOODS_TRANSPORT_AGREEMENT = H5_BASE_URL + "/#/ownerGoodsAgreement";
    private static final String DRIVER_PRIVACY_AGREEMENT = H5_BASE_URL + "/#/privacyAgreeMent";
    private static final String SHIPPER_PRIVACY_AGREEMENT = H5_BASE_URL + "/#/ownerPrivacyAgreement";
    public static final String CUSTOMER_SERVICE_PHONE = "4000000000";
    public static final String TY_PLATFORM_ID = "TY_PLATFORM_ID_PLACEHOLDER";

    public static final String WECHAT_AUTH_STATE_BIND = "BIND";
    public static final String WECHAT_AUTH_STATE_GD = "GD";

    /**
     * 常用
     */
    public static final String NORMAL_USE = "常用";
    /**
     * 全国
     */
    public static final String WHOLE_COUNTRY = "全国";
    /**
     * 全国code
     */
    public static String GLOBAL_COUNTRY_CODE = "000000";

    /**
     * Each agreement getter picks the driver or shipper variant from AppConfig.IS_DRIVER at call
     * time.
     */
    public static String getTransportAgreement() {
        return AppConfig.IS_DRIVER ? DRIVER_GOODS_TRANSPORT_AGREEMENT : SHIPPER_GOODS_TRANSPORT_AGREEMENT;
    }

    public static String getUserAgreement() {
        return AppConfig.IS_DRIVER ? DRIVER_USER_AGREEMENT : SHIPPER_USER_AGREEMENT ;
    }

    public static String getUserSimplePrivacy() {
        return AppConfig.IS_DRIVER ? "https://cdn.example/privacy/appDriverAbstract.html"
                : "https://cdn.example/privacy/appShipperAbstract.html";
    }

    public static String getPrivacyAgreement() {
        return AppConfig.IS_DRIVER ? DRIVER_PRIVACY_AGREEMENT : SHIPPER_PRIVACY_AGREEMENT;
    }

    /**
     * Returns a fresh map on each call, so callers may add to it. Device id and area id are each
     * put under two key spellings; the coordinate pair is added only when both stored latitude and
     * longitude are non-empty, so a stored latitude with no longitude adds neither.
     */
    public static HashMap<String, String> getRequestCommonParams() {
        HashMap<String, String> map = new HashMap<>();
        map.put("ua", "android");
        map.put("terminal", "APP");
        map.put("version", AppConfig.VERSION_NAME);
        map.put("client", (AppConfig.IS_DRIVER ? "5" : "6"));
        map.put("source", (AppConfig.IS_DRIVER ? "1" : "2"));
        map.put("deviceId", getDeviceId());
        map.put("device_id", getDeviceId());
        String latitude = CommonStore.get().getStringPreference(CommonStore.KEY_LATITUDE,null);
        String longitude = CommonStore.get().getStringPreference(CommonStore.KEY_LONGITUDE,null);
        if (Utils.isNotEmpty(latitude) && Utils.isNotEmpty(longitude)) {
            map.put("lng", longitude);
            map.put("lat", latitude);
        }
        String areaId = CommonStore.get().getStringPreference(CommonStore.KEY_LOCATION_AREA_ID);
        if (Utils.isNotEmpty(areaId)) {
            map.put("user_local", areaId);
            map.put("userLocal", areaId);
        }
        return map;
    }

    /**
     * Cached ANDROID_ID, filled lazily by getDeviceId.
     */
    private static String sAndroidId;

    /**
     * Queries Settings.Secure only while the cached value is null or empty, so an empty result is
     * fetched again on the next call; LibApp.getApp() must already be available.
     */
    private static String getDeviceId() {
        if (TextUtils.isEmpty(sAndroidId)) {
            sAndroidId = Settings.Secure.getString(LibApp.getApp().getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        return sAndroidId;
    }
}
