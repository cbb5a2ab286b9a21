package com.cyderia.ydt.library.common.util;

import com.cyderia.ydt.library.LibApp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public class NewFileUtils {

    /**
     * Writes the text to the file (UTF-8), replacing it; a failure is logged.
     */
    public static void writeToFile(File file, String text) {
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) parent.mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            out.write((text == null ? "" : text).getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            LogUtils.e(LibApp.TAG, "writeToFile " + file, e);
        }
    }
}
