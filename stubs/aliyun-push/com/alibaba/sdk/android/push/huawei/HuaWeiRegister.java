/*
 * Stand-in for the Aliyun EMAS push SDK (com.alibaba.sdk.android.push): a plain stand-in for the
 * push service. Registration and account binding succeed locally and bind nothing remote.
 */
package com.alibaba.sdk.android.push.huawei;

import android.app.Application;

/** Vendor channel: nothing to register locally. */
public class HuaWeiRegister {
    public static boolean register(Application application) {
        return true;
    }
}
