/*
 * A richer row that reuses the widget_item_view layout and the ItemView attribute set. It adds
 * label and value colours and sizes, a bold label and a required-field marker. Tips become the
 * value view's hint instead of replacing its text, so they appear whenever the value is empty. The
 * constructor reads the attributes. onFinishInflate inflates the layout, applies the text styling
 * once and draws. The setters store new values and redraw.
 */
package com.cyderia.ydt.library.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyderia.ydt.library.R;
import com.cyderia.ydt.library.common.util.ScreenUtils;

public class ItemView2 extends FrameLayout
{
    private String mLabel;
    private String mTips;
    private String mValue;
    /**
     * Replaced by setValue(String, int); updateItemsUI never resets colours, so a colour set there
     * persists.
     */
    private int mValueColor;
    private int mLabelColor;
    private int mTipsColor;


    private TextView mLabelView;
    private TextView mValueView;
    private View mArrowView;
    private boolean mHideArrow;
    private Drawable mIconDrawable;
    private ImageView mIconView;

    private float mLabelSize;
    private float mValueSize;

    private boolean mLabelBold = false;

    private boolean mRequired = false;

    public ItemView2(Context context)
    {
        super(context);
        initView(context, null, 0, 0);
    }

    public ItemView2(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initView(context, attrs, 0, 0);
    }

    public ItemView2(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr, 0);
    }

    public ItemView2(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
    {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs, defStyleAttr, defStyleRes);
    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
    {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ItemView, defStyleAttr, defStyleRes);
        mLabel = ta.getString(R.styleable.ItemView_label);
        mLabelColor = ta.getColor(R.styleable.ItemView_labelColor, 0xFF666666);
        // getDimension returns pixels and the 15dp default is converted with dip2px, so both cases
        // are in pixels, matching COMPLEX_UNIT_PX when the size is applied.
        mLabelSize = ta.getDimension(R.styleable.ItemView_labelSize, ScreenUtils.dip2px(15));
        mLabelBold = ta.getBoolean(R.styleable.ItemView_labelBold, false);
        mRequired = ta.getBoolean(R.styleable.ItemView_required, false);
        mValue = ta.getString(R.styleable.ItemView_value);
        mValueColor = ta.getColor(R.styleable.ItemView_valueColor, 0xFFAAAAAA);
        mValueSize = ta.getDimension(R.styleable.ItemView_valueSize, ScreenUtils.dip2px(15));
        mTips = ta.getString(R.styleable.ItemView_tips);
        mHideArrow = ta.getBoolean(R.styleable.ItemView_hideArrow, false);
        mIconDrawable = ta.getDrawable(R.styleable.ItemView_icon);
        mTipsColor = ta.getColor(R.styleable.ItemView_tipsColor, 0xFF666666);
        ta.recycle();
    }

    @Override
    protected void onFinishInflate()
    {
        super.onFinishInflate();
        // The children exist only after this inflation, so the setters must not be called before
        // onFinishInflate.
        LayoutInflater.from(getContext()).inflate(R.layout.widget_item_view, this, true);
        mLabelView = (TextView)findViewById(R.id.label_text);
        mValueView = (TextView)findViewById(R.id.value_text);
        mArrowView = findViewById(R.id.arrow_view);
        mIconView = (ImageView)findViewById(R.id.icon_view);

        mLabelView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mLabelSize);
        mLabelView.setTextColor(mLabelColor);
        if (mLabelBold)
        {
            // Keeps the current typeface family and adds only the bold style.
            mLabelView.setTypeface(mLabelView.getTypeface(), Typeface.BOLD);
        }
        mValueView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mValueSize);
        mValueView.setTextColor(mValueColor);
        // Hint text shows only while the value is empty, so the tips appear in mTipsColor and the
        // value in mValueColor.
        mValueView.setHintTextColor(mTipsColor);
        updateItemsUI();
    }

    private void updateItemsUI()
    {
        if(mRequired) {
            // A required field gets a red asterisk after the label; the label is placed into the
            // HTML as is, so any markup in it is parsed.
            mLabelView.setText(Html.fromHtml(String.format("%s <font color=#FD1717> *</font>", mLabel)));
        } else {
            mLabelView.setText(mLabel);
        }
        mValueView.setHint(mTips);
        mValueView.setText(mValue);
        if (mHideArrow)
        {
            // GONE here, unlike INVISIBLE in ItemView, so the value text can take the arrow's
            // space.
            mArrowView.setVisibility(View.GONE);
        } else
        {
            mArrowView.setVisibility(View.VISIBLE);
        }

        if (mIconDrawable == null)
        {
            mIconView.setVisibility(View.GONE);
        } else
        {
            mIconView.setVisibility(View.VISIBLE);
            mIconView.setImageDrawable(mIconDrawable);
        }

    }

    public void setTips(String tips)
    {
        this.mTips = tips;
        updateItemsUI();
    }

    public void setValue(String value)
    {
        this.mValue = value;
        updateItemsUI();
    }

    public void setValue(String value, int color) {
        this.mValueColor = color;
        // Colour is applied directly to the view because updateItemsUI sets only text, hint, arrow
        // and icon.
        mValueView.setTextColor(mValueColor);
        this.mValue = value;
        updateItemsUI();
    }

    /**
     * Returns the stored value, not what the view shows, so it is null when no value has been set
     * even if a hint is visible.
     */
    public String getValueText() {
        return this.mValue;
    }
}
