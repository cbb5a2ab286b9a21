package com.cyderia.ydt.common.helper;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Asks for runtime permissions and reports all granted or some refused. Only permissions the app
 * declares are asked for: the system refuses any other without asking.
 */
public class PermissionHelper {
    public static final int REQUEST_CODE = 1024;

    public interface OnPermissionCallback {
        void onPermissionAccept(int requestCode, String... permissions);

        void onPermissionRefuse(int requestCode, String... permissions);
    }

    public static void requestPermission(Activity activity, String[] permissions, OnPermissionCallback callback) {
        List<String> declared = declared(activity);
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (declared.contains(permission)
                    && ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            callback.onPermissionAccept(REQUEST_CODE, permissions);
        } else {
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_CODE);
        }
    }

    public static void handlePermissionResult(int requestCode, String[] permissions, int[] grantResults,
                                              OnPermissionCallback callback) {
        if (requestCode != REQUEST_CODE) {
            return;
        }
        List<String> refused = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                refused.add(permissions[i]);
            }
        }
        if (refused.isEmpty() && permissions.length > 0) {
            callback.onPermissionAccept(requestCode, permissions);
        } else {
            callback.onPermissionRefuse(requestCode, refused.toArray(new String[0]));
        }
    }

    private static List<String> declared(Activity activity) {
        try {
            PackageInfo info = activity.getPackageManager().getPackageInfo(activity.getPackageName(), PackageManager.GET_PERMISSIONS);
            return info.requestedPermissions == null ? new ArrayList<String>() : Arrays.asList(info.requestedPermissions);
        } catch (PackageManager.NameNotFoundException e) {
            return new ArrayList<>();
        }
    }
}
