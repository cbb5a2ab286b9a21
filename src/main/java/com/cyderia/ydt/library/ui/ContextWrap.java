/*
 * Wraps a Context to show toasts, start activities and drive a loading indicator. The loading
 * calls reach BaseActivity only when the wrapped context is one; otherwise they do nothing. Errors
 * and info messages both go through SingleToast.
 */
package com.cyderia.ydt.library.ui;

import android.content.Context;
import android.content.Intent;

import com.cyderia.ydt.library.ui.widget.SingleToast;

public class ContextWrap {

    public ContextWrap(Context context) {
        this.mContext = context;
        // Stays null for any other Context, which turns showLoading and hideLoading into no-ops.
        if (mContext instanceof BaseActivity) {
            this.mBaseActivity = (BaseActivity) mContext;
        }
    }

    public static ContextWrap wrap(Context context) {
        return new ContextWrap(context);
    }

    private final Context mContext;
    private BaseActivity mBaseActivity;

    public void showLoading() {
        if (mBaseActivity != null) {
            mBaseActivity.showLoading();
        }
    }

    public void hideLoading() {
        if (mBaseActivity != null) {
            mBaseActivity.hideLoading();
        }
    }

    public void showError(String message) {
        SingleToast.showToast(mContext, message);
    }

    public void showInfo(String message) {
        SingleToast.showToast(mContext, message);
    }

    public void startActivity(Intent intent) {
        mContext.startActivity(intent);
    }

    public Context getContext(){
        return mContext;
    }
}
