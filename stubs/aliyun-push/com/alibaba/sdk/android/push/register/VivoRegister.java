/*
 * Stand-in for the Aliyun EMAS push SDK (com.alibaba.sdk.android.push): a plain stand-in for the
 * push service. Registration and account binding succeed locally and bind nothing remote.
 */
package com.alibaba.sdk.android.push.register;

import android.content.Context;

/** Vendor channel: nothing to register locally. */
public class VivoRegister {
    public static boolean register(Context context) {
        return true;
    }
}
