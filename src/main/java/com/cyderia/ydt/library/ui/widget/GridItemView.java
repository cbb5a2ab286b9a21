/*
 * A tile with a label, an icon and an optional tip badge. The constructor reads these values from
 * styled attributes. onFinishInflate inflates the layout, finds the children and draws them, so
 * the children exist only after it has run. setTips replaces the tip and its colour, then redraws.
 */
package com.cyderia.ydt.library.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyderia.ydt.library.R;
import com.cyderia.ydt.library.common.util.Utils;

public class GridItemView extends FrameLayout
{
    private String mLabel;
    private String mTips;
    private TextView mLabelView;
    private TextView mTipsView;
    private Drawable mIconDrawable;
    private ImageView mIconView;
    private boolean isRedTips;

    public GridItemView(Context context)
    {
        super(context);
        initView(context, null, 0, 0);
    }

    public GridItemView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initView(context, attrs, 0, 0);
    }

    public GridItemView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr, 0);
    }

    public GridItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
    {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs, defStyleAttr, defStyleRes);
    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
    {

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.GridItemView, defStyleAttr, defStyleRes);
        mLabel = ta.getString(R.styleable.GridItemView_label);
        mTips = ta.getString(R.styleable.GridItemView_tips);
        isRedTips = ta.getBoolean(R.styleable.GridItemView_isRedTips, false);
        mIconDrawable = ta.getDrawable(R.styleable.GridItemView_icon);
        ta.recycle();
    }

    @Override
    protected void onFinishInflate()
    {
        super.onFinishInflate();

        // The layout is added here rather than in the constructor, so setTips must not be called
        // before onFinishInflate.
        LayoutInflater.from(getContext()).inflate(R.layout.widget_grid_item_view, this, true);
        mLabelView = (TextView)findViewById(R.id.label_text);
        mTipsView = (TextView)findViewById(R.id.value_text);
        mIconView = (ImageView)findViewById(R.id.icon_view);
        updateItemsUI();
    }

    private void updateItemsUI()
    {
        mLabelView.setText(mLabel);

        mTipsView.setText(mTips);
        // The tip background is red or green depending on isRedTips; the default attribute value
        // gives green.
        if(isRedTips) {
            mTipsView.setBackgroundResource(R.drawable.bg_tips_red);
        } else {
            mTipsView.setBackgroundResource(R.drawable.bg_tips_green);
        }

        // An empty tip hides the badge and frees its space.
        if(Utils.isEmpty(mTips))  {
            mTipsView.setVisibility(GONE);
        } else {
            mTipsView.setVisibility(VISIBLE);
        }

        // With no icon attribute, the image from the layout itself stays.
        if(mIconDrawable != null) {
            mIconView.setImageDrawable(mIconDrawable);
        }

    }

    public void setTips(String tips, boolean isRed) {
        this.mTips = tips;
        this.isRedTips = isRed;
        updateItemsUI();
    }

    public String getTipsText() {
        return this.mTips;
    }
}
