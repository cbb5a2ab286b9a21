/*
 * Stand-in for the XPopup library (com.lxj.xpopup): a small working replacement that shows each
 * popup on a plain android.app.Dialog. Only the members this app calls exist.
 */
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.lxj.xpopup.core.BasePopupView;

/** A full-width drop-down that opens just below the builder's atView. */
public class PartShadowPopupView extends BasePopupView {
    public PartShadowPopupView(Context context) {
        super(context);
        setBackgroundColor(Color.WHITE);
    }

    @Override
    protected int getWindowGravity() {
        return Gravity.TOP | Gravity.START;
    }

    @Override
    protected int getWindowWidth() {
        return WindowManager.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected void placeWindow(WindowManager.LayoutParams params) {
        View atView = popupInfo.atView;
        if (atView == null) return;
        int[] location = new int[2];
        atView.getLocationOnScreen(location);
        Rect frame = new Rect();
        atView.getWindowVisibleDisplayFrame(frame);
        params.x = 0;
        params.y = Math.max(0, location[1] + atView.getHeight() - frame.top);
    }
}
