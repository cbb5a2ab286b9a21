/*
 * Stand-in for the XPopup library (com.lxj.xpopup): a small working replacement that shows each
 * popup on a plain android.app.Dialog. Only the members this app calls exist.
 */
package com.lxj.xpopup.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

/**
 * A popup: the subclass's layout (getImplLayoutId) inflated into this view, created on the
 * first show (onCreate), shown in a Dialog. Back press and outside touch close it as the
 * PopupInfo allows.
 */
public class BasePopupView extends FrameLayout {

    public PopupInfo popupInfo;
    private Dialog mDialog;
    private boolean mCreated;
    private boolean mShowing;

    public BasePopupView(Context context) {
        super(context);
    }

    /** The layout of the popup's content; 0 for none. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Called once, after the layout is inflated, before the first show. */
    protected void onCreate() {
    }

    /** Called each time the popup has been shown. */
    protected void onShow() {
    }

    /** Called each time the popup has been closed. */
    protected void onDismiss() {
    }

    /** Gravity of the dialog window. */
    protected int getWindowGravity() {
        return Gravity.CENTER;
    }

    /** Width of the dialog window. */
    protected int getWindowWidth() {
        return (int) (getResources().getDisplayMetrics().widthPixels * 0.8f);
    }

    /** Adjusts the window's position before it shows. */
    protected void placeWindow(WindowManager.LayoutParams params) {
    }

    protected final void ensureCreated() {
        if (mCreated) return;
        mCreated = true;
        if (popupInfo == null) popupInfo = new PopupInfo();
        int layoutId = getImplLayoutId();
        if (layoutId != 0) {
            LayoutInflater.from(getContext()).inflate(layoutId, this, true);
        }
        onCreate();
        if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.onCreated(this);
    }

    public BasePopupView show() {
        Context context = getContext();
        if (context instanceof Activity && ((Activity) context).isFinishing()) return this;
        if (mShowing) return this;
        ensureCreated();
        if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.beforeShow(this);
        if (mDialog == null) {
            mDialog = new PopupDialog(context);
            mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
            mDialog.setContentView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            mDialog.setCancelable(true);
            mDialog.setCanceledOnTouchOutside(Boolean.TRUE.equals(popupInfo.isDismissOnTouchOutside));
            Window window = mDialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                WindowManager.LayoutParams params = window.getAttributes();
                params.gravity = getWindowGravity();
                params.width = getWindowWidth();
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                params.dimAmount = Boolean.FALSE.equals(popupInfo.hasShadowBg) ? 0f : 0.5f;
                placeWindow(params);
                window.setAttributes(params);
            }
        }
        mShowing = true;
        mDialog.show();
        onShow();
        if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.onShow(this);
        return this;
    }

    public void dismiss() {
        if (!mShowing) return;
        mShowing = false;
        if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.beforeDismiss(this);
        try {
            mDialog.dismiss();
        } catch (RuntimeException ignored) {
            // the window is already gone with its activity
        }
        onDismiss();
        if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.onDismiss(this);
    }

    public boolean isShow() {
        return mShowing;
    }

    public boolean isDismiss() {
        return !mShowing;
    }

    /** Back press and outside touch come here; both close the popup through dismiss(). */
    private class PopupDialog extends Dialog {
        PopupDialog(Context context) {
            super(context);
        }

        @Override
        public void onBackPressed() {
            if (popupInfo.xPopupCallback != null && popupInfo.xPopupCallback.onBackPressed(BasePopupView.this)) return;
            if (Boolean.TRUE.equals(popupInfo.isDismissOnBackPressed)) BasePopupView.this.dismiss();
        }

        @Override
        public void cancel() {
            BasePopupView.this.dismiss();
        }
    }
}
