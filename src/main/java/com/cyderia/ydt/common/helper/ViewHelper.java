package com.cyderia.ydt.common.helper;

import android.content.Context;
import android.graphics.Rect;
import android.util.DisplayMetrics;

public class ViewHelper {
    /**
     * @return the screen's size in pixels, as a rect at 0,0
     */
    public static Rect getScreenSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new Rect(0, 0, metrics.widthPixels, metrics.heightPixels);
    }
}
