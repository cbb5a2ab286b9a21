// Stand-in for the WheelPicker library (com.aigestudio.wheelpicker): a small working replacement.
// A vertical wheel of text items: it draws the items around the selected one, a drag scrolls it
// and snaps to the nearest item on release. Only the members the app calls are here.
package com.aigestudio.wheelpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class WheelPicker extends View {

    private static final int VISIBLE_ITEMS = 5;

    private final List<Object> mData = new ArrayList<>();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint();
    private final int mItemHeight;
    private int mSelectedPosition;
    private float mScrollOffset;
    private float mLastY;

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16,
                context.getResources().getDisplayMetrics());
        mPaint.setTextSize(textSize);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mLinePaint.setColor(0xFFDDDDDD);
        mItemHeight = (int) (textSize * 2.5f);
    }

    public void setData(List data) {
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        mSelectedPosition = clamp(mSelectedPosition);
        mScrollOffset = 0;
        requestLayout();
        invalidate();
    }

    public List getData() {
        return mData;
    }

    public void setSelectedItemPosition(int position) {
        mSelectedPosition = clamp(position);
        mScrollOffset = 0;
        invalidate();
    }

    public int getSelectedItemPosition() {
        return mSelectedPosition;
    }

    public int getCurrentItemPosition() {
        return mSelectedPosition;
    }

    private int clamp(int position) {
        if (mData.isEmpty()) {
            return 0;
        }
        return Math.max(0, Math.min(position, mData.size() - 1));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = resolveSize((int) (mPaint.getTextSize() * 6), widthMeasureSpec);
        int height = resolveSize(mItemHeight * VISIBLE_ITEMS, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        canvas.drawLine(0, centerY - mItemHeight / 2f, getWidth(), centerY - mItemHeight / 2f, mLinePaint);
        canvas.drawLine(0, centerY + mItemHeight / 2f, getWidth(), centerY + mItemHeight / 2f, mLinePaint);
        int half = VISIBLE_ITEMS / 2 + 1;
        for (int i = mSelectedPosition - half; i <= mSelectedPosition + half; i++) {
            if (i < 0 || i >= mData.size()) {
                continue;
            }
            float y = centerY + (i - mSelectedPosition) * mItemHeight + mScrollOffset;
            mPaint.setColor(i == mSelectedPosition ? 0xFF333333 : 0xFFAAAAAA);
            canvas.drawText(String.valueOf(mData.get(i)), centerX,
                    y - (mPaint.descent() + mPaint.ascent()) / 2, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                mScrollOffset += event.getY() - mLastY;
                mLastY = event.getY();
                // Whole items scrolled past move the selection; the rest stays as offset.
                while (mScrollOffset > mItemHeight / 2f && mSelectedPosition > 0) {
                    mSelectedPosition--;
                    mScrollOffset -= mItemHeight;
                }
                while (mScrollOffset < -mItemHeight / 2f && mSelectedPosition < mData.size() - 1) {
                    mSelectedPosition++;
                    mScrollOffset += mItemHeight;
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mScrollOffset = 0;
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
