/*
 * String constants used as event type codes. The values are not contiguous, so the next code
 * cannot be inferred from the last one.
 */
package com.cyderia.ydt.library.model;

public class EventTypes {
    public static final String TYPE_LOGIN = "1";
    public static final String TYPE_FORWORAD_MSG = "2";
    public static final String TYPE_INVITE_USER = "3";
    public static final String TYPE_CLICK_PUSH = "4";
    public static final String TYPE_VIEW_MSG = "5";
    public static final String TYPE_PUBLISH_MSG = "6";
    public static final String TYPE_CALL_PHONE = "7";
    public static final String TYPE_REGISTER = "8";
    public static final String TYPE_CLICK_BANNER = "21";
    public static final String TYPE_CLICK_POPUP = "22";
    public static final String TYPE_ORDER_CHOOSE = "23";
    public static final String TYPE_BANNER_SHOW = "26";
    public static final String TYPE_POPUP_SHOW = "27";
    public static final String TYPE_CLICK_ZHAO_BIAO = "28";
    public static final String TYPE_CLICK_ZHAO_CHE_DUI = "29";
    /**
     * This code, "30", is separate from TYPE_CALL_PHONE, "7". Because the constants are Strings,
     * compare them with equals.
     */
    public static final String TYPE_CLICK_CLICK_PHONE = "30";
    public static final String TYPE_DRIVER_PROFILE_PAGE = "34";
    public static final String TYPE_SHIPPER_PROFILE_PAGE = "36";

}
