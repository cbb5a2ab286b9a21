/*
 * Counts how often each popup is shown per day in popup.xml. Every key is prefixed with today's
 * date string from TimeUtils.SDF_YMD, so counts start again at zero each new day, and runCleanTask
 * removes entries from other days on a background thread.
 */
package com.cyderia.ydt.library.common.store;

import android.content.Context;

import com.cyderia.ydt.library.LibApp;
import com.cyderia.ydt.library.common.util.TimeUtils;

import java.util.Date;
import java.util.Map;

/**
 * 统计弹框显示数量
 */
public class PopupStore extends BaseStore {

    private static final String CONFIG_FILE_NAME = "popup.xml";
    private static PopupStore sInstance;

    private PopupStore(String configFileName) {
        super(configFileName);
    }

    public static synchronized PopupStore get() {
        if (sInstance == null) {
            sInstance = new PopupStore(CONFIG_FILE_NAME);
        }

        return sInstance;
    }

    /**
     * Reads today's count, defaulting to 0, adds one and stores it under the same dated key.
     */
    public void addPopupShowNum(String key){
        int num = getPopupShowNum(key);
        num++;
        saveShowPopupShowNum(key, num);
    }

    private void saveShowPopupShowNum(String key,int num){
       saveIntPreference(getKey(key),num);
    }

    public int getPopupShowNum(String key){
        return getIntPreference(getKey(key),0);
    }

    private String getKey(String key){
        return TimeUtils.getTime(TimeUtils.SDF_YMD, new Date()) + key;
    }

    public void runCleanTask(){
        new Thread(){
            @Override
            public void run() {
                cleanBefore();
            }
        }.start();
    }

    /**
     * Reads the file directly by name, then removes each stale key with its own apply; entries
     * keep their date prefix, so startsWith today's string selects the ones to keep.
     */
    private void cleanBefore(){
        Map<String,?> all = LibApp.getApp().getSharedPreferences(CONFIG_FILE_NAME, Context.MODE_PRIVATE).getAll();
        // with more than 5 entries, drop every key not dated today
        if(all != null && all.size() >5){
            String now = TimeUtils.getTime(TimeUtils.SDF_YMD, new Date());
            for (Map.Entry<String, ?> entry : all.entrySet()) {
               if(!entry.getKey().startsWith(now)){
                   removePreference(entry.getKey());
               }
            }
        }
    }


}
