/*
 * Supplies the area table from the bundled area_data.json asset, parsed with Gson and held in a
 * static field so later calls skip the parse.
 */
package com.cyderia.ydt.library.service;

import com.google.gson.Gson;
import com.cyderia.ydt.library.LibApp;
import com.cyderia.ydt.library.common.util.FileUtils;
import com.cyderia.ydt.library.common.util.GsonUtil;
import com.cyderia.ydt.library.common.util.NewFileUtils;
import com.cyderia.ydt.library.model.AreaData;
import com.cyderia.ydt.library.net.APIException;

import java.io.File;

public class AreaService {
    private static AreaData sAreaData;

    public static AreaData getAreaData() throws APIException {
        if(sAreaData != null){
            return sAreaData;
        }
        // A null parse result is not kept as loaded, so the next call reads the asset again.
        sAreaData = getFromCache();

        return sAreaData;
    }

    /**
     * Writes the table as JSON to area_data.json under the app cache directory.
     */
    private static void saveToCache(AreaData data) {
        File cacheDir = LibApp.getApp().getCacheDir();
        NewFileUtils.writeToFile(new File(cacheDir.getPath(), "area_data.json"),
               GsonUtil.createGson().toJson(data));

    }

    private static AreaData getFromCache(){
        String fileContent = FileUtils.readAssetsFile(LibApp.getApp(), "area_data.json", false);
        Gson gson = GsonUtil.createGson();
        return gson.fromJson(fileContent, AreaData.class);
    }

}
