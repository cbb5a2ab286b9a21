/*
 * A thin progress bar for web page loading. It fills a rounded rectangle from the left edge in
 * proportion to the progress, on a 0–100 scale. setProgress stores the value and asks for a
 * redraw, and onDraw rebuilds a gradient across only the filled width each time it draws.
 * updateColor changes the gradient's end colors but does not redraw on its own, so new colors
 * appear on the next draw.
 */
package com.cyderia.ydt.library.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.cyderia.ydt.library.common.util.ScreenUtils;

public class WebLoadingProgressBar extends View {

    /**
     * Corner radius in dp. init converts it to pixels and stores the result in mRadius.
     */
    private static final int RADIUS = 2;

    private static final float MAX_PROGRESS = 100;
    private Paint mProgressPaint;
    private float mProgress;
    private float mRadius;
    /**
     * Both ends start with the same value, so the bar is a solid color until updateColor is given
     * two different colors.
     */
    private int mStartColor = 0xff40be6a;
    private int mEndColor = 0xff40be6a;
    /**
     * Used only on API levels below 21. It is created on the first draw and reused afterward.
     */
    private RectF mProgressRect;

    public WebLoadingProgressBar(Context context) {
        super(context);
        init(context);
    }

    public WebLoadingProgressBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public WebLoadingProgressBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public WebLoadingProgressBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private WebLoadingProgressBar init(Context context) {
        mProgressPaint = new Paint();
        mProgressPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        mProgressPaint.setStyle(Paint.Style.FILL);
        mRadius = ScreenUtils.dp2px((float) RADIUS);
        return this;
    }

    /**
     * Returns this so calls can be chained. It does not invalidate the view, so the colors take
     * effect on the next draw, for example the one triggered by setProgress.
     */
    public WebLoadingProgressBar updateColor(int startColor, int endColor) {
        mStartColor = startColor;
        mEndColor = endColor;
        return this;
    }

    public WebLoadingProgressBar updateColor(int color) {
        return updateColor(color, color);
    }

    public void setProgress(float progress) {
        // Values above 100 are capped at 100. Values at or below 100 are stored as given.
        mProgress = progress > MAX_PROGRESS ? MAX_PROGRESS : progress;
        // postInvalidate lets setProgress be called from any thread, for example a WebChromeClient
        // progress callback.
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth(), height = getHeight();
        // For a 1080-pixel-wide bar at progress 40, this gives 1080 * 0.4 = 432 pixels.
        float progressWidth = width * (mProgress / MAX_PROGRESS);
        // The gradient runs from x=0 to the filled width, not the view's full width, so both
        // colors show at any progress.
        mProgressPaint.setShader(new LinearGradient(0, 0, progressWidth, height, mStartColor, mEndColor, Shader.TileMode.CLAMP));
        // The overload that takes coordinates as floats needs API 21. Older versions go through a
        // RectF instead.
        if (Build.VERSION.SDK_INT > 20) {
            canvas.drawRoundRect(0, 0, progressWidth, height, mRadius, mRadius, mProgressPaint);
        } else {
            RectF rectF = mProgressRect;
            if (rectF == null) {
                mProgressRect = new RectF(0, 0, progressWidth, height);
            } else {
                rectF.set(0, 0, progressWidth, height);
            }
            canvas.drawRoundRect(mProgressRect, mRadius, mRadius, mProgressPaint);
        }
    }
}
