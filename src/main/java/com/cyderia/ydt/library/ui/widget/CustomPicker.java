/*
 * Lays out three equal-width WheelViews side by side and reads text colour and size from the
 * wheelViewPicker attributes. Each wheel gets a CurrentItemListener. One callback fades the item
 * texts around the wheel's current position. The other forwards that position to a single
 * WheelViewCurrentPositionListener, routed to the left, middle or right method depending on which
 * wheel reported it. Two gradient drawables are built during construction, and onDraw only
 * delegates to super.
 */
package com.cyderia.ydt.library.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyderia.ydt.library.R;

public class CustomPicker extends LinearLayout {


    /**
     * Shadow gradient stops, running from an opaque dark colour to fully transparent ones.
     */
    private final int SHADOWS_COLORS[] = new int[]{0xff111111, 0x00aaaaaa,
            0x00aaaaaa};


    /**
     * The default text color.
     */
    private final static int DEFAULT_TEXT_COLOR = 0xFF333333;

    /**
     * The default text size.
     */
    private final static int DEFAULT_TEXT_SIZE = 16;
    // Text settings
    private float mTextSize = DEFAULT_TEXT_SIZE;
    /**
     * Set from the textColor attribute, falling back to DEFAULT_TEXT_COLOR.
     */
    private int mTextColor;

    protected WheelView mLeftWheel;
    protected WheelView mMiddleWheel;
    protected WheelView mRightWheel;

    public static final double SHADOW_HEIGHT = 1.5;

    private GradientDrawable mTopShadow;
    private GradientDrawable mBottomShadow;

    private WheelViewCurrentPositionListener mPositionListener;

    public CustomPicker(Context context) {
        this(context, null);

    }


    public CustomPicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomPicker(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.wheelViewPicker);
        mTextColor = typedArray.getColor(R.styleable.wheelViewPicker_textColor, DEFAULT_TEXT_COLOR);
        // getDimension returns pixels when the attribute is set; otherwise the raw 16 is returned
        // with no unit conversion.
        mTextSize = typedArray.getDimension(R.styleable.wheelViewPicker_textSize, DEFAULT_TEXT_SIZE);
        typedArray.recycle();
        initialView(context);
    }


    /**
     * The wheels are added in left, middle, right order, which is the order of the
     * getFirst/Second/ThirdWheel accessors and of the three position callbacks.
     */
    private void initialView(final Context context) {

        setOrientation(HORIZONTAL);
        mLeftWheel = new WheelView(context);
        mMiddleWheel = new WheelView(context);
        mRightWheel = new WheelView(context);

        addWheelView(mLeftWheel);
        addWheelView(mMiddleWheel);
        addWheelView(mRightWheel);

        if (mTopShadow == null) {
            mTopShadow = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, SHADOWS_COLORS);
        }


        if (mBottomShadow == null) {
            mBottomShadow = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, SHADOWS_COLORS);
        }

        mLeftWheel.setCurrentItemListener(new WheelView.CurrentItemListener() {
            @Override
            public void onCurrentItemViewPosition(int currVisibleLowerItemPosition, View parent, LinearLayout textLayout) {
                drawItemColor(currVisibleLowerItemPosition, textLayout);
            }

            @Override
            public void onCurrentItem(int currVisibleLowerItemPosition) {
                if (mPositionListener != null) {
                    mPositionListener.onLeftPosition(currVisibleLowerItemPosition);
                }
            }
        });

        mMiddleWheel.setCurrentItemListener(new WheelView.CurrentItemListener() {
            @Override
            public void onCurrentItemViewPosition(int currVisibleLowerItemPosition, View parent, LinearLayout textLayout) {
                drawItemColor(currVisibleLowerItemPosition, textLayout);

            }

            @Override
            public void onCurrentItem(int currVisibleLowerItemPosition) {
                if (mPositionListener != null) {
                    mPositionListener.onMiddlePosition(currVisibleLowerItemPosition);
                }
            }
        });

        mRightWheel.setCurrentItemListener(new WheelView.CurrentItemListener() {
            @Override
            public void onCurrentItemViewPosition(int currVisibleLowerItemPosition, View parent, LinearLayout textLayout) {
                drawItemColor(currVisibleLowerItemPosition, textLayout);
            }

            @Override
            public void onCurrentItem(int currVisibleLowerItemPosition) {
                if (mPositionListener != null) {
                    mPositionListener.onRightPosition(currVisibleLowerItemPosition);
                }
            }
        });

        // A ViewGroup skips onDraw by default, and this call lets onDraw run.
        setWillNotDraw(false);


    }


    /**
     * A width of 0 with weight 1 splits the width equally, so a 300 px picker gives each wheel 100
     * px.
     */
    private void addWheelView(final WheelView whv) {

        LayoutParams layoutParams = new LayoutParams(0, LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.weight = 1;
        addView(whv, layoutParams);

    }


    /**
     * The wheel fields are assigned in the constructor, so these accessors return the wheels once
     * construction has finished.
     */
    public WheelView getFirstWheel() {
        if (mLeftWheel != null) {
            return mLeftWheel;
        }
        return null;
    }

    public WheelView getSecondWheel() {
        if (mMiddleWheel != null) {
            return mMiddleWheel;
        }
        return null;
    }

    public WheelView getThirdWheel() {
        if (mRightWheel != null) {
            return mRightWheel;
        }
        return null;
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

    }


    private void drawShadows(Canvas canvas) {

        // Both shadows span the full width: the top one runs down h pixels from the top edge and
        // the bottom one up h pixels from the bottom edge.
        int h = (int) (SHADOW_HEIGHT * getHeight());
        mTopShadow.setBounds(0, 0, getWidth(), h);
        mTopShadow.draw(canvas);

        mBottomShadow.setBounds(0, getHeight() - h, getWidth(), getHeight());
        mBottomShadow.draw(canvas);

    }


    /**
     * Receives the lower visible item position reported by each wheel, one method per wheel.
     */
    public interface WheelViewCurrentPositionListener {


        void onLeftPosition(int index);

        void onMiddlePosition(int index);

        void onRightPosition(int index);

    }


    public void setPositionListener(final WheelViewCurrentPositionListener positionListener) {
        mPositionListener = positionListener;
    }


    /**
     * Fades by distance from the current position p. Child p gets 1.0, p+1 gets 0.3 and later
     * children 0.1; p-1 gets 0.3 and earlier children 0.1. For example, p=2 with six TextView
     * children gives 0.1, 0.3, 1.0, 0.3, 0.1, 0.1. Children that are not TextViews are skipped and
     * do not advance the fade.
     */
    private void drawItemColor(final int currVisibleLowerItemPosition, LinearLayout textLayout) {

        float alpha = 1.0f;
        for (int i = currVisibleLowerItemPosition; i < textLayout.getChildCount(); i++) {
            if (TextView.class.isInstance(textLayout.getChildAt(i))) {
                View tv = textLayout.getChildAt(i);
                tv.setAlpha(alpha);

                if (alpha > 0.3f) {
                    alpha = 0.3f;
                } else if (alpha > 0.1f) {
                    alpha = 0.1f;
                }
            }
        }

        // Starting again at 0.3 makes the item just above the current one match the item just
        // below it.
        alpha = 0.3f;
        for (int i = currVisibleLowerItemPosition - 1; i >= 0; i--) {
            if (TextView.class.isInstance(textLayout.getChildAt(i))) {
                View tv = textLayout.getChildAt(i);
                tv.setAlpha(alpha);
                if (alpha > 0.1f) {
                    alpha = 0.1f;
                }
            }
        }
    }

    /**
     * Get default text size.
     *
     * @return the default text size
     */
    protected float getDefaultTextSize() {
        return mTextSize;
    }

    /**
     * Get default text color.
     *
     * @return the default text color
     */
    protected int getDefaultTextColor() {
        return mTextColor;
    }


}
