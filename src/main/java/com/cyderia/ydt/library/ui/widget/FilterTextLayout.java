package com.cyderia.ydt.library.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.cyderia.ydt.library.R;

/**
 * One entry of the filter bar: a label followed by a small arrow that points down while the
 * entry's popup is closed and up while it is open.
 */
public class FilterTextLayout extends LinearLayout {
    private TextView mTextView;
    private TextView mArrowView;

    public FilterTextLayout(Context context) {
        this(context, null);
    }

    public FilterTextLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FilterTextLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        mTextView = new TextView(context);
        mTextView.setSingleLine();
        mTextView.setEllipsize(TextUtils.TruncateAt.END);
        mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        addView(mTextView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 0f));
        mArrowView = new TextView(context);
        mArrowView.setText("▾");
        mArrowView.setPadding(4, 0, 0, 0);
        addView(mArrowView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setTextSelected(false);
    }

    public void setText(String text) {
        mTextView.setText(text);
    }

    public String getText() {
        return mTextView.getText().toString();
    }

    public void setArrowUp() {
        mArrowView.setRotation(180f);
    }

    public void setArrowDown() {
        mArrowView.setRotation(0f);
    }

    public void setTextSelected(boolean selected) {
        int color = selected ? ContextCompat.getColor(getContext(), R.color.colorAccent) : ContextCompat.getColor(getContext(), R.color.color_normal_text);
        mTextView.setTextColor(color);
        mArrowView.setTextColor(color);
    }
}
