package com.cyderia.ydt.library.common.util;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import com.cyderia.ydt.library.LibApp;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public class FileUtils {

    /**
     * Writes the value as JSON: the first line names its class, the rest is the Gson text, so
     * readValueFromDisk can rebuild it.
     */
    public static void writeValueToDisk(File file, Object value) throws IOException {
        String text = value.getClass().getName() + "\n" + GsonUtil.createGson().toJson(value);
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        }
    }

    /**
     * Reads a value written by writeValueToDisk; a missing file gives null.
     */
    public static Object readValueFromDisk(File file) throws IOException {
        if (!file.exists()) return null;
        String text = new String(readAll(new java.io.FileInputStream(file)), StandardCharsets.UTF_8);
        int nl = text.indexOf('\n');
        if (nl < 0) throw new IOException("bad cache file " + file);
        try {
            Class<?> type = Class.forName(text.substring(0, nl));
            return GsonUtil.createGson().fromJson(text.substring(nl + 1), type);
        } catch (ClassNotFoundException | RuntimeException e) {
            throw new IOException(e);
        }
    }

    /**
     * The text of an asset file, or null if it can't be read. withLineBreaks keeps the line
     * ends; otherwise the lines are joined.
     */
    public static String readAssetsFile(Context context, String name, boolean withLineBreaks) {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open(name), StandardCharsets.UTF_8))) {
            StringBuilder sb = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                sb.append(line);
                if (withLineBreaks) sb.append('\n');
            }
            return sb.toString();
        } catch (IOException e) {
            LogUtils.e(LibApp.TAG, "readAssetsFile " + name, e);
            return null;
        }
    }

    /**
     * Saves the bitmap as a JPEG in the pictures album. With uniqueName a time stamp is added to
     * the name so an earlier picture is kept.
     */
    public static void saveImage2Album(Bitmap bitmap, String name, boolean uniqueName) throws IOException {
        Context context = LibApp.getApp();
        String fileName = (uniqueName ? name + "_" + System.currentTimeMillis() : name) + ".jpg";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentResolver resolver = context.getContentResolver();
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
            Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (uri == null) throw new IOException("can't create " + fileName);
            try (OutputStream out = resolver.openOutputStream(uri)) {
                if (out == null || !bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                    throw new IOException("can't write " + fileName);
                }
            }
        } else {
            File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            if (!dir.exists() && !dir.mkdirs()) throw new IOException("can't create " + dir);
            File file = new File(dir, fileName);
            try (OutputStream out = new FileOutputStream(file)) {
                if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                    throw new IOException("can't write " + file);
                }
            }
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try (InputStream input = in) {
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = input.read(buf)) > 0) out.write(buf, 0, n);
            return out.toByteArray();
        }
    }
}
