package com.cyderia.ydt.library.permissionreq;

import android.Manifest;
import android.os.Build;

import androidx.fragment.app.FragmentActivity;

import com.cyderia.ydt.library.ui.widget.SingleToast;
import com.lxj.xpopup.XPopup;
import com.tbruyelle.rxpermissions3.RxPermissions;

/**
 * Runtime permissions asked for one use at a time: when the permission is missing, the use is
 * explained first, and only after the user accepts is the system request made.
 */
public class CommonPermissionCheckHelper {

    public static final CommonPermissionCheckHelper INSTANCE = new CommonPermissionCheckHelper();

    private CommonPermissionCheckHelper() {
    }

    /**
     * Reading pictures: READ_MEDIA_IMAGES from Android 13 on, external storage before.
     */
    private static String getImagePermission() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;
    }

    public void checkSdCardPermissionByAlbum(FragmentActivity activity, Runnable onGranted, Runnable onDenied) {
        check(activity, getImagePermission(),
                "从相册选择图片，会用到您的【存储】权限，用于【读取相册中的图片】，平台不会用作其他用途。",
                onGranted, onDenied);
    }

    public void checkSdCardPermissionByUpdateAvatar(FragmentActivity activity, Runnable onGranted, Runnable onDenied) {
        check(activity, getImagePermission(),
                "更换头像，会用到您的【存储】权限，用于【读取相册中的图片】，平台不会用作其他用途。",
                onGranted, onDenied);
    }

    public void checkCameraPermission(FragmentActivity activity, Runnable onGranted, Runnable onDenied) {
        check(activity, Manifest.permission.CAMERA,
                "拍照上传，会用到您的【相机】权限，用于【拍摄证件照片】，平台不会用作其他用途。",
                onGranted, onDenied);
    }

    private void check(FragmentActivity activity, String permission, String reason,
                       Runnable onGranted, Runnable onDenied) {
        RxPermissions rxPermissions = new RxPermissions(activity);
        if (rxPermissions.isGranted(permission)) {
            onGranted.run();
            return;
        }
        new XPopup.Builder(activity)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asConfirm("温馨提示", reason, "取消", "我知道了",
                        () -> rxPermissions.request(permission).subscribe(granted -> {
                            if (granted) {
                                onGranted.run();
                            } else {
                                SingleToast.showToast(activity, "为了更好地为您服务，请点击手机设置-权限-打开所需权限");
                                onDenied.run();
                            }
                        }),
                        onDenied::run, false)
                .show();
    }
}
