/*
 * Draws an invitation card: a background drawable taken from the `src` attribute, with a QR
 * bitmap, an invite code and an inviter line painted over it at fixed dp offsets. The view's own
 * size comes from the drawable's intrinsic size. initViews caches that size through
 * setImageDrawable. onMeasure resolves the size against the parent's specs and stretches the
 * drawable's bounds to the result. setExtraInfo supplies the overlay data later and triggers a
 * redraw. onDraw paints the background first, then each overlay item whose data is present.
 */
package com.cyderia.ydt.library.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.cyderia.ydt.library.R;
import com.cyderia.ydt.library.common.util.ScreenUtils;
import com.cyderia.ydt.library.common.util.Utils;

public class QrGraphView extends View {

    private Drawable mDrawable;

    /**
     * Intrinsic size of mDrawable, or -1 when there is no drawable; a drawable with no intrinsic
     * size also reports -1 here.
     */
    private int mDrawableWidth;
    private int mDrawableHeight;

    /**
     * Overlay data, null until setExtraInfo is called; onDraw skips each item that is null or
     * empty.
     */
    private Bitmap mQRBitmap;

    private String mInviteCode;
    private String mInviteUser;

    private Paint mInviteCodePaint;
    private Paint mInviteUserPaint;

    public QrGraphView(Context context) {
        super(context);
        initViews(context,null,0,0);
    }

    public QrGraphView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context,attrs,0,0);
    }

    public QrGraphView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context,attrs,defStyleAttr,0);
    }

    public QrGraphView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context,attrs,defStyleAttr,defStyleRes);
    }


    /**
     * The desired size is the drawable's intrinsic size, at least 1x1, or 0x0 without a drawable.
     * For example, 750 wide under an AT_MOST 1080 spec measures 750, while an EXACTLY 1080 spec
     * forces 1080.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w;
        int h;

        // Get the actual drawable's dimensions
        if (mDrawable == null) {
            mDrawableWidth = -1;
            mDrawableHeight = -1;
            w = h = 0;
        } else {
            w = mDrawableWidth;
            h = mDrawableHeight;
            // Clamps -1 (no intrinsic size) up to 1, so such a drawable still measures as
            // non-empty and is still drawn.
            if (w <= 0) w = 1;
            if (h <= 0) h = 1;
        }

        int widthSize1 = resolveSizeAndState(w, widthMeasureSpec, 0);
        int heightSize1 = resolveSizeAndState(h, heightMeasureSpec, 0);
        setMeasuredDimension(widthSize1, heightSize1);

        // Drawable 会采用如下方式进行缩放
        if(mDrawable!=null){
            // The bounds fill the whole measured area, so the drawable stretches without keeping
            // its aspect ratio; onDraw relies on these bounds and never sets its own.
            mDrawable.setBounds(0,0,getMeasuredWidth(),getMeasuredHeight());
        }

    }

    private void initViews( Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes){
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.QrGraphView, defStyleAttr, defStyleRes);
        Drawable drawable =  attributes.getDrawable(R.styleable.QrGraphView_src);
        // The drawable stays usable after recycle; the TypedArray must be released once it has
        // been read.
        attributes.recycle();

        setImageDrawable(drawable);

        // 邀请码的绘制
        mInviteCodePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mInviteCodePaint.setStyle(Paint.Style.FILL);
        mInviteCodePaint.setTextSize(ScreenUtils.dp2px(11f));
        mInviteCodePaint.setColor(0xffec2a1e);

        // 邀请人姓名
        mInviteUserPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mInviteUserPaint.setStyle(Paint.Style.FILL);
        mInviteUserPaint.setTextSize(ScreenUtils.dp2px(12f));
        mInviteUserPaint.setColor(0xff333333);

    }

    /**
     * Only refreshes the cached size and triggers no relayout or redraw, so it only takes effect
     * when it is called before the first measure, as it is from initViews.
     */
    private void setImageDrawable(Drawable drawable){
        if(mDrawable != drawable){
            mDrawable =drawable;

            if(mDrawable!=null){
                mDrawableWidth =mDrawable.getIntrinsicWidth();
                mDrawableHeight =mDrawable.getIntrinsicHeight();
            }else{
                mDrawableHeight = -1;
                mDrawableWidth = -1;
            }
        }
    }

    /**
     * Size does not depend on these values, so invalidate (redraw only) is enough and no
     * requestLayout is needed.
     */
    public void setExtraInfo(Bitmap qrBitmap, String inviteCode, String inviteUser){
        mQRBitmap = qrBitmap;
        mInviteCode = inviteCode;
        mInviteUser = inviteUser;


        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if(mDrawable==null){
            return;
        }

        // A zero intrinsic size means there is nothing to draw; -1 is not caught here.
        if(mDrawableWidth == 0 || mDrawableHeight == 0){
            return;
        }

        mDrawable.draw(canvas);

        // 绘制二维码
        if(mQRBitmap!=null){
            // Integer centring: a 720px-wide view and a 300px bitmap give x = 210; the top edge is
            // fixed at 170dp whatever the view's height.
            canvas.drawBitmap(mQRBitmap, (getWidth() - mQRBitmap.getWidth()) / 2, ScreenUtils.dp2px(170f),null);
        }

        // 绘制邀请码
        if(Utils.isNotEmpty(mInviteCode)){
            Rect rect = new Rect();
            // Measures the text so it can be centred horizontally; the y value passed to drawText
            // is the baseline, not the top.
            mInviteCodePaint.getTextBounds(mInviteCode, 0, mInviteCode.length(), rect);
            canvas.drawText(mInviteCode, (getWidth()- rect.width())/2,
                    ScreenUtils.dp2px(277f),
                    mInviteCodePaint);
        }


        // 邀请人文字
        if(Utils.isNotEmpty(mInviteUser)){
            // Drawn as one unwrapped line from a fixed left edge of 38dp, with its baseline at
            // 48dp.
            canvas.drawText(mInviteUser+" 邀请您下载注册使用一点通",
                    ScreenUtils.dp2px(38f),
                    ScreenUtils.dp2px(48f),
                    mInviteUserPaint);
        }
    }
}
