package com.cyderia.ydt.library.component;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Locale;

/**
 * Shows the time left as HH:mm:ss and counts down once a second until 00:00:00.
 */
public class TimerCountDownView extends AppCompatTextView {

    private long mSecondsLeft;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            if (mSecondsLeft > 0) {
                mSecondsLeft--;
            }
            showTime();
            if (mSecondsLeft > 0) {
                postDelayed(this, 1000);
            }
        }
    };

    public TimerCountDownView(Context context) {
        super(context);
    }

    public TimerCountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TimerCountDownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * seconds is the time left; a negative value shows 00:00:00.
     */
    public void setEndTime(long seconds) {
        removeCallbacks(mTick);
        mSecondsLeft = Math.max(0, seconds);
        showTime();
        if (mSecondsLeft > 0) {
            postDelayed(mTick, 1000);
        }
    }

    private void showTime() {
        long h = mSecondsLeft / 3600;
        long m = mSecondsLeft % 3600 / 60;
        long s = mSecondsLeft % 60;
        setText(String.format(Locale.CHINA, "%02d:%02d:%02d", h, m, s));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mSecondsLeft > 0) {
            removeCallbacks(mTick);
            postDelayed(mTick, 1000);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mTick);
        super.onDetachedFromWindow();
    }
}
