package com.cyderia.data;

import android.content.Context;

import com.cyderia.ydt.library.LibApp;

/**
 * The application context for the data layer: the running app's Application.
 */
public class App {
    public static Context getAppContext() {
        return LibApp.getApp();
    }
}
