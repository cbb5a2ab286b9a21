package com.cyderia.ydt.library;

/**
 * Build-time settings of the driver app. The vendor keys are left empty: those services are
 * stand-ins in this build.
 */
public class AppConfig {
    public static final boolean IS_DRIVER = true;
    public static final boolean DEBUG = false;
    public static final String FLAVOR = "prod";
    public static final String VERSION_NAME = "1.0.0";

    public static final String BASE_URL = "https://driver.example/";
    /** Ends with "/": callers append the page path. */
    public static final String H5_URL = "https://h5.example/";

    public static final String WX_APP_ID = "wx_driver_app";

    public static final String ALIYUN_AUTH_SECRET = "";
    public static final String PUSH_MI_ID = "";
    public static final String PUSH_MI_KEY = "";
    public static final String PUSH_OPPO_KEY = "";
    public static final String PUSH_OPPO_SECRET = "";
    public static final String SPEECH_APP_ID = "";
    public static final String SPEECH_API_KEY = "";
    public static final String SPEECH_SECRET_KEY = "";
}
