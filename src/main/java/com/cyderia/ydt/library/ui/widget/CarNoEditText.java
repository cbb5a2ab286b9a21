/*
 * Plate-number field that paints its own content: seven rounded boxes for typed characters, a dot
 * after the second box, and a drawable in an eighth slot after the seventh box. onDraw does not
 * call the EditText's own drawing, so the plain text and cursor are not shown and each typed
 * character is drawn centered in its box instead. Box sizes are fixed in init; the gap between
 * boxes is recomputed from the view width on every draw and shared by both drawing passes.
 */
package com.cyderia.ydt.library.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.cyderia.ydt.library.R;
import com.cyderia.ydt.library.common.util.ScreenUtils;

/**
 * Description 新能源车牌输入框
 */
public class CarNoEditText extends AppCompatEditText {

    private int mItemWidth;
    private int mDividerWidth;
    private Paint mStrokePaint;
    private int mItemHeight;
    private int mDotDividerWidth;
    private Paint mDotPaint;
    private int mDotRadius;
    private Paint mBmPaint;
    private int mItemRadius;
    private Drawable xnyDrawable;

    public CarNoEditText(Context context) {
        super(context);
        init(context);
    }

    public CarNoEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CarNoEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The widths of eight slots and the dot gap are taken off the view width, and the rest is
        // split over the six ordinary gaps. Example: width 720, box 68 and dot gap 52 give (720 -
        // 544 - 52) / 6 = 20, leaving 4 px unused through integer division.
        mDividerWidth = (getWidth() - mItemWidth * 8 - mDotDividerWidth) / 6;
        drawStrokeBackground(canvas);
        drawText(canvas);
    }

    private void init(Context context) {
        // Drops the default EditText background, since the boxes are drawn by hand.
        setBackground(null);
        mItemWidth = ScreenUtils.dp2px(34.0F);
        mItemHeight = ScreenUtils.dp2px(40.0F);
        mDotDividerWidth = ScreenUtils.dp2px(26.0F);
        mDotRadius = ScreenUtils.dp2px(3.0F);
        mItemRadius = ScreenUtils.dp2px(4.0F);

        mStrokePaint = new Paint();
        mStrokePaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        mStrokePaint.setStyle(Paint.Style.STROKE);
        mStrokePaint.setStrokeWidth(ScreenUtils.dp2px(1.0F));
        mStrokePaint.setColor(0xFFCCCCCC);

        mDotPaint = new Paint();
        mDotPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        mDotPaint.setStyle(Paint.Style.FILL);
        mDotPaint.setColor(0xFF333333);

        mBmPaint = new Paint();
        mBmPaint.setFlags(Paint.ANTI_ALIAS_FLAG);

        xnyDrawable = getResources().getDrawable(R.drawable.bg_car_no_xny);
    }

    private void drawStrokeBackground(Canvas canvas) {
        int textLength = getEditableText().length();

        float startX = 0;
        float endX = mItemWidth;
        float endY = mItemHeight;
        for (int i = 0; i < 7; ++i) {
            // The box at index textLength, the next one to fill, gets the green outline; with
            // seven or more characters typed no box is highlighted.
            if (i == textLength) {
                mStrokePaint.setColor(0xFF17A84A);
            } else {
                mStrokePaint.setColor(0xFFCCCCCC);
            }

            RectF rectF = new RectF(startX, 0, endX, endY);
            canvas.drawRoundRect(rectF, mItemRadius, mItemRadius, mStrokePaint);

            if (i == 1) {
                float dotCenterX = endX + mDotDividerWidth / 2.0f;
                float dotCenterY = mItemHeight / 2.0f;
                canvas.drawCircle(dotCenterX, dotCenterY, mDotRadius, mDotPaint);

                startX += mItemWidth + mDotDividerWidth;
                endX += mItemWidth + mDotDividerWidth;
            } else {
                startX += mItemWidth + mDividerWidth;
                endX += mItemWidth + mDividerWidth;
            }
        }

        // After seven steps startX and endX already point at the eighth slot, where the drawable
        // goes.
        xnyDrawable.setBounds((int)startX, 0, (int)endX, (int)endY);
        xnyDrawable.draw(canvas);
    }

    private void drawText(Canvas canvas) {
        float startX = 0;
        int textLength = getEditableText().length();
        for (int i = 0; i < textLength; ++i) {
            String ch = String.valueOf(getEditableText().charAt(i));
            TextPaint paint = getPaint();
            paint.setColor(getCurrentTextColor());
            Rect bounds = new Rect();
            paint.getTextBounds(ch, 0, 1, bounds);
            int x = (int)startX + mItemWidth / 2 - bounds.width() / 2;
            // Glyph bounds center the character: x moves half its width left of the box middle,
            // and the baseline sits half the glyph height below the box middle.
            int y = mItemHeight / 2 + bounds.height() / 2;
            canvas.drawText(ch, x, y, paint);

            if (i == 1) {
                startX += mItemWidth + mDotDividerWidth;
            } else {
                startX += mItemWidth + mDividerWidth;
            }
        }
    }

}
