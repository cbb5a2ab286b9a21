package com.cyderia.lib.util;

import com.cyderia.data.App;

import java.io.File;

public class FileUtils {
    /**
     * @return where the downloaded startup picture of the driver app is kept
     */
    public static String getDriverStartupPicturePath() {
        return new File(new File(App.getAppContext().getFilesDir(), "startup"), "driver_startup.jpg").getPath();
    }

    public static boolean exist(String path) {
        return path != null && new File(path).exists();
    }
}
