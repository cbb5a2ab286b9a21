package com.cyderia.ydt.library.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The connector drawn between a loading place and an unloading place: a dot at the top, a
 * vertical line, and a dot at the bottom.
 */
public class LinkView extends View {
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mStartPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mEndPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LinkView(Context context) {
        this(context, null);
    }

    public LinkView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LinkView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        mLinePaint.setColor(0xFFDDDDDD);
        mLinePaint.setStrokeWidth(density);
        mStartPaint.setColor(0xFF52C41A);
        mEndPaint.setColor(0xFFFF7A00);
        setMinimumWidth((int) (8 * density));
        setMinimumHeight((int) (24 * density));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float r = Math.min(getWidth(), getHeight()) / 4f;
        canvas.drawLine(cx, r * 2, cx, getHeight() - r * 2, mLinePaint);
        canvas.drawCircle(cx, r, r, mStartPaint);
        canvas.drawCircle(cx, getHeight() - r, r, mEndPaint);
    }
}
