package com.cyderia.ydt.library.common.util;

import com.cyderia.ydt.library.LibApp;
import com.cyderia.ydt.library.net.APIBuilder;
import com.cyderia.ydt.library.net.APIException;
import com.cyderia.ydt.library.net.APIUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Uploads pictures through the app's own server, which stores them under the given directory key.
 */
public class OssUtils {

    /**
     * Blocking; call it off the main thread. Returns the stored object's key (or address), null
     * when the server refuses the upload.
     */
    public static String uploadPhoto(String dirKey, File file) throws IOException {
        if (file == null || !file.isFile()) {
            throw new FileNotFoundException(String.valueOf(file));
        }
        String name = file.getName().toLowerCase();
        String type = name.endsWith(".png") ? "image/png" : name.endsWith(".webp") ? "image/webp" : "image/jpeg";
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(),
                RequestBody.create(MediaType.parse(type), file));
        RequestBody dir = RequestBody.create(MediaType.parse("text/plain"), dirKey);
        try {
            return APIUtils.executeAPI(APIBuilder.getSoulAPI().uploadFile(part, dir));
        } catch (APIException e) {
            LogUtils.e(LibApp.TAG, "uploadPhoto " + dirKey + ": " + e.getMessage());
            return null;
        }
    }
}
