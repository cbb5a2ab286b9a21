/*
 * Passes a click to doClick only if at least DIFF milliseconds have passed since the last accepted
 * click.
 */
package com.cyderia.ydt.library.ui.widget.listener;

import android.view.View;

/**
 * 点击事件存在一定时间差的listener
 */

public abstract class OneClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        if (!isFastDoubleClick()) {
            doClick(v);
        }
    }

    /**
     * 点击事件
     */
    public abstract void doClick(View v);

    private long lastClickTime = 0l;
    private static long DIFF = 1000l;

    public boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        // Rejected clicks leave lastClickTime unchanged. After a click accepted at 5000 ms, a
        // click at 5600 gives 600 and is dropped, while one at 6100 gives 1100 and is accepted.
        if (lastClickTime > 0l && time - lastClickTime < DIFF) {
            return true;
        }
        lastClickTime = time;
        return false;
    }
}
