package com.cyderia.ydt.library.common.util;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import com.cyderia.ydt.library.LibApp;

/**
 * Phone maker checks, for the maker-specific permission tips.
 */
public class BrandUtils {

    private static boolean is(String... names) {
        String brand = (Build.BRAND + " " + Build.MANUFACTURER).toLowerCase();
        for (String name : names) {
            if (brand.contains(name)) return true;
        }
        return false;
    }

    public static boolean isHuawei() {
        return is("huawei", "honor");
    }

    public static boolean isOPPO() {
        return is("oppo", "realme", "oneplus");
    }

    public static boolean isXiaomi() {
        return is("xiaomi", "redmi");
    }

    /**
     * Opens this app's page in the system settings.
     */
    public static void goAppSetting() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", LibApp.getApp().getPackageName(), null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        LibApp.getApp().startActivity(intent);
    }
}
