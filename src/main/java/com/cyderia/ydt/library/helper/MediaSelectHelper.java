package com.cyderia.ydt.library.helper;

import android.content.Context;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import com.cyderia.ydt.library.common.GlideEngine;
import com.cyderia.ydt.library.common.util.Utils;
import com.cyderia.ydt.library.permissionreq.CommonPermissionCheckHelper;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.io.File;
import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import top.zibin.luban.Luban;
import top.zibin.luban.OnNewCompressListener;

/**
 * Takes one picture with the camera or picks one from the album, compresses it and hands back the
 * local file path. A refused permission or a cancelled pick calls onCancel.
 */
public class MediaSelectHelper {

    public static final MediaSelectHelper INSTANCE = new MediaSelectHelper();

    private MediaSelectHelper() {
    }

    public void startSelectPicture(boolean fromCamera, FragmentActivity activity,
                                   Function1<String, Unit> onSelect, Function0<Unit> onCancel) {
        OnResultCallbackListener<LocalMedia> listener = new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(ArrayList<LocalMedia> result) {
                if (Utils.isEmpty(result)) {
                    onCancel.invoke();
                    return;
                }
                LocalMedia media = result.get(0);
                String path = media.getCompressPath();
                if (path == null) {
                    path = media.getRealPath();
                }
                onSelect.invoke(path);
            }

            @Override
            public void onCancel() {
                onCancel.invoke();
            }
        };
        if (fromCamera) {
            CommonPermissionCheckHelper.INSTANCE.checkCameraPermission(activity,
                    () -> PictureSelector.create(activity)
                            .openCamera(SelectMimeType.ofImage())
                            .setCompressEngine(new LubanCompressEngine())
                            .forResult(listener),
                    onCancel::invoke);
        } else {
            CommonPermissionCheckHelper.INSTANCE.checkSdCardPermissionByAlbum(activity,
                    () -> PictureSelector.create(activity)
                            .openGallery(SelectMimeType.ofImage())
                            .setMaxSelectNum(1)
                            .isDisplayCamera(false)
                            .setImageEngine(GlideEngine.createGlideEngine())
                            .setCompressEngine(new LubanCompressEngine())
                            .forResult(listener),
                    onCancel::invoke);
        }
    }

    /**
     * Compresses with Luban; a failed compression keeps the original (no compress path).
     */
    private static class LubanCompressEngine implements CompressFileEngine {
        @Override
        public void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call) {
            Luban.with(context).load(source).setCompressListener(new OnNewCompressListener() {
                @Override
                public void onStart() {
                }

                @Override
                public void onSuccess(String key, File file) {
                    if (call != null) {
                        call.onCallback(key, file.getAbsolutePath());
                    }
                }

                @Override
                public void onError(String key, Throwable throwable) {
                    if (call != null) {
                        call.onCallback(key, null);
                    }
                }
            }).launch();
        }
    }
}
