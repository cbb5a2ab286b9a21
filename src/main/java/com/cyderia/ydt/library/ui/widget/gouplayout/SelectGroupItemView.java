/*
 * A form row showing a label, a value with an optional hint, and an arrow icon. Each constructor
 * inflates the layout from getLayoutResId into this view, reads the GroupItemView attributes into
 * fields, and binds the three child views. onFinishInflate then pushes those fields into the
 * views. After that, the setters update the field and the view together.
 */
package com.cyderia.ydt.library.ui.widget.gouplayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyderia.ydt.library.R;
import com.cyderia.ydt.library.R2;

/**
 * 分组中带标题的项
 */

public class SelectGroupItemView extends GroupItemView {
    /**
     * These hold the GroupItemView attribute values until onFinishInflate applies them. If an
     * attribute is absent, mValueMaxLines defaults to 1 and mHideArrow to false.
     */
    private String mLabelText;
    private String mValueText;
    private String mHintText;
    private int mValueMaxLines;
    private boolean mHideArrow;

    @BindView(R2.id.label_text)
    TextView mLabelTextView;
    @BindView(R2.id.value_text)
    TextView mValueTextView;
    @BindView(R2.id.arrow_view)
    ImageView mArrowView;

    public SelectGroupItemView(Context context) {
        super(context);
        initView(context, null, 0, 0);
    }

    public SelectGroupItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0, 0);
    }

    public SelectGroupItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context, attrs, defStyle, 0);
    }

    public SelectGroupItemView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        initView(context, attrs, defStyle, defStyleRes);
    }

    private void initView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        // With attachToRoot true, inflate returns this view itself, so root is the parent the
        // children were added to, and the binding below searches them.
        View root = LayoutInflater.from(context).inflate(getLayoutResId(), this, true);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.GroupItemView, defStyle, defStyleRes);
        mLabelText = array.getString(R.styleable.GroupItemView_labelText);
        mValueText = array.getString(R.styleable.GroupItemView_valueText);
        mHintText = array.getString(R.styleable.GroupItemView_hintText);
        mHideArrow = array.getBoolean(R.styleable.GroupItemView_hideArrow, false);
        mValueMaxLines = array.getInt(R.styleable.GroupItemView_maxLines, 1);
        // recycle must come after the last read, because the array may not be used afterwards.
        array.recycle();
        ButterKnife.bind(this, root);
    }

    /**
     * This is called from the constructors, so an override runs before the subclass's own fields
     * are set. Any layout it returns needs views with the label_text, value_text and arrow_view
     * ids, since the binding requires all three.
     */
    protected int getLayoutResId() {
        return R.layout.widget_group_item_select;
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mLabelTextView.setText(mLabelText);
        mValueTextView.setText(mValueText);
        mValueTextView.setMaxLines(mValueMaxLines);
        mValueTextView.setHint(mHintText);
        if (mHideArrow) {
            mArrowView.setVisibility(GONE);
        } else {
            mArrowView.setVisibility(VISIBLE);
        }
    }

    public void setValueText(String valueText) {
        mValueText = valueText;
        if (mValueTextView != null) {
            mValueTextView.setText(mValueText);
        }
    }

    public void setLabelText(String labelText) {
        mLabelText = labelText;
        if (mLabelTextView != null) {
            mLabelTextView.setText(mLabelText);
        }
    }

    public String getValueText() {
        return mValueText;
    }
}
