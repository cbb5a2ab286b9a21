/*
 * A settings-style row with a label, a value, an arrow and an optional icon. When a value is set
 * it is shown in dark text; otherwise the tips text fills the same view in grey as a placeholder.
 * Both setters store the new string and redraw the whole row.
 */
package com.cyderia.ydt.library.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyderia.ydt.library.R;
import com.cyderia.ydt.library.common.util.Utils;

public class ItemView extends FrameLayout
{
    private String mLabel;
    private String mTips;
    private TextView mLabelView;
    private TextView mValueView;
    private View mArrowView;
    private boolean mHideArrow;
    private Drawable mIconDrawable;
    private ImageView mIconView;
    private String mValue;

    public ItemView(Context context)
    {
        super(context);
        initView(context, null, 0, 0);
        // The framework calls onFinishInflate only after XML inflation, so a row built in code
        // calls it here to find its views; without this call every view field stays null.
        onFinishInflate();
    }

    public ItemView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initView(context, attrs, 0, 0);
    }

    public ItemView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr, 0);
    }

    public ItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
    {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs, defStyleAttr, defStyleRes);
    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
    {
        // The layout is inflated in the constructor, but its views are looked up only in
        // onFinishInflate, which a view created in code calls from its constructor.
        LayoutInflater.from(context).inflate(R.layout.widget_item_view, this, true);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ItemView, defStyleAttr, defStyleRes);
        mLabel = ta.getString(R.styleable.ItemView_label);
        mValue = ta.getString(R.styleable.ItemView_value);
        mTips = ta.getString(R.styleable.ItemView_tips);
        mHideArrow = ta.getBoolean(R.styleable.ItemView_hideArrow, false);
        mIconDrawable = ta.getDrawable(R.styleable.ItemView_icon);
        ta.recycle();
    }

    @Override
    protected void onFinishInflate()
    {
        super.onFinishInflate();
        mLabelView = (TextView)findViewById(R.id.label_text);
        mValueView = (TextView)findViewById(R.id.value_text);
        mArrowView = findViewById(R.id.arrow_view);
        mIconView = (ImageView)findViewById(R.id.icon_view);
        updateItemsUI();
    }

    private void updateItemsUI()
    {
        mLabelView.setText(mLabel);
        // Example: value empty and tips "x" show "x" in 0xFFAAAAAA; value "y" shows "y" in
        // 0xFF333333.
        if (!Utils.isEmpty(mValue))
        {
            mValueView.setText(mValue);
            mValueView.setTextColor(0xFF333333);
        } else
        {
            mValueView.setText(mTips);
            mValueView.setTextColor(0xFFAAAAAA);
        }
        if (mHideArrow)
        {
            // INVISIBLE keeps the arrow's space, so the value text does not shift when the arrow
            // is hidden.
            mArrowView.setVisibility(View.INVISIBLE);
        } else
        {
            mArrowView.setVisibility(View.VISIBLE);
        }

        if (mIconDrawable == null)
        {
            // Without an icon the icon view is GONE and takes no space.
            mIconView.setVisibility(View.GONE);
        } else
        {
            mIconView.setVisibility(View.VISIBLE);
            mIconView.setImageDrawable(mIconDrawable);
        }

    }

    /**
     * The tips text is shown only while the value is empty.
     */
    public void setTips(String tips)
    {
        this.mTips = tips;
        updateItemsUI();
    }

    /**
     * Passing null or an empty string brings the tips text back as the placeholder.
     */
    public void setValue(String value)
    {
        this.mValue = value;
        updateItemsUI();
    }
}
