/*
 * Stand-in for the Aliyun EMAS push SDK (com.alibaba.sdk.android.push): a plain stand-in for the
 * push service. Registration and account binding succeed locally and bind nothing remote.
 */
package com.alibaba.sdk.android.push;

public interface CommonCallback {
    void onSuccess(String response);

    void onFailed(String errorCode, String errorMessage);
}
