/*
 * Stand-in for the Aliyun EMAS push SDK (com.alibaba.sdk.android.push): a plain stand-in for the
 * push service. Registration and account binding succeed locally and bind nothing remote.
 */
package com.alibaba.sdk.android.push;

import android.content.Context;

public interface CloudPushService {
    void setLogLevel(int level);

    void register(Context context, CommonCallback callback);

    void bindAccount(String account, CommonCallback callback);

    void unbindAccount(CommonCallback callback);

    void checkPushChannelStatus(CommonCallback callback);

    String getDeviceId();
}
