/*
 * A vertical card container that puts a header row above the views added to it, with dividers
 * between children and a background taken from attributes. The header is created the first time a
 * child is added. It holds the primary text, the secondary text and an optional arrow, and it
 * always stays at index 0. The addView override and addChild shift positions by one, so callers'
 * child indexes count from the first item after the header. Text set before the header exists is
 * cached and applied when the header is built.
 */
package com.cyderia.ydt.library.ui.widget.gouplayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cyderia.ydt.library.R;
import com.cyderia.ydt.library.R2;

public class GroupLayout extends LinearLayout {


    @BindView(R2.id.primary_text)
    TextView mPrimaryTextView;

    @BindView(R2.id.secondary_text)
    TextView mSecondaryTextView;

    @BindView(R2.id.arrow_view)
    View mArrowView;


    private String mPrimaryText;
    private String mSecondaryText;
    /**
     * The arrow is hidden unless the hideArrow attribute is set to false.
     */
    private boolean mHideArrow = true;
    private boolean mHideHeader = false;
    private int mBGResId;

    public GroupLayout(Context context) {
        super(context);
        initView(context, null, 0, 0);
    }

    public GroupLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0, 0);
    }

    public GroupLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr, 0);
    }

    public GroupLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs, defStyleAttr, defStyleRes);
    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.GroupLayout, defStyleAttr, defStyleRes);
        mPrimaryText = ta.getString(R.styleable.GroupLayout_primaryText);
        mSecondaryText = ta.getString(R.styleable.GroupLayout_secondaryText);
        mHideArrow = ta.getBoolean(R.styleable.GroupLayout_hideArrow, true);
        mHideHeader = ta.getBoolean(R.styleable.GroupLayout_hideHeader, false);
        // Without a bg attribute, the background falls back to bg_round8.
        mBGResId = ta.getResourceId(R.styleable.GroupLayout_bg, R.drawable.bg_round8);
        ta.recycle();

        this.setOrientation(VERTICAL);
        // Dividers are drawn between children. This includes the line between the header and the
        // first item.
        this.setShowDividers(SHOW_DIVIDER_MIDDLE);
        this.setDividerDrawable(getResources().getDrawable(R.drawable.line_divider));
        this.setBackgroundResource(mBGResId);
    }

    /**
     * 首次添加子View时先插入头部View，其余子View始终排在头部之后。
     */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // Example: adding A to an empty layout gives [header, A]. Adding B with index 0 gives
        // [header, B, A]. addView(C), which passes index -1, appends C at the end.
        if (getChildCount() == 0) {
            View headerView = createHeaderChildView();
            super.addView(headerView, 0, headerView.getLayoutParams());
            // This changes the caller's params object, and only the first child is forced to wrap
            // its content height.
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            super.addView(child, 1, params);
        } else {
            if (index == 0) {
                super.addView(child, 1, params);
            } else {
                super.addView(child, index, params);
            }
        }
    }

    /**
     * Goes through the addView override, so it creates the header on the first call and otherwise
     * appends.
     */
    public void addChild(View child) {
        addView(child);
    }

    public void addChild(View child, int childIndex) {
        // The +1 skips the header. ViewGroup.addView(View, int) dispatches to the override above,
        // so on an empty layout, childIndex 0 becomes 1 and still gets the header inserted first.
        // A childIndex of -1 becomes 0 and is moved to 1.
        int actionIndex = childIndex + 1;
        super.addView(child, actionIndex);
    }

    public void removeChild(GroupItemView child) {
        super.removeView(child);
    }

    /**
     * Inflates without attaching, so addView decides the position. The fields are assigned by
     * findViewById here, not by the binding class. A hidden header is set to GONE but stays at
     * index 0, so the index offset still holds.
     */
    private View createHeaderChildView() {
        View headerView = LayoutInflater.from(getContext()).inflate(R.layout.widget_group_layout_header, this, false);
        mPrimaryTextView = headerView.findViewById(R.id.primary_text);
        mSecondaryTextView = headerView.findViewById(R.id.secondary_text);
        mArrowView = headerView.findViewById(R.id.arrow_view);
        mPrimaryTextView.setText(mPrimaryText);
        mSecondaryTextView.setText(mSecondaryText);
        if (mHideArrow) {
            mArrowView.setVisibility(GONE);
        } else {
            mArrowView.setVisibility(VISIBLE);
        }
        if (mHideHeader) {
            headerView.setVisibility(GONE);
        }
        return headerView;
    }

    /**
     * Before the first child is added, mPrimaryTextView is null and the value is only cached.
     * createHeaderChildView applies it later.
     */
    public void setPrimaryText(String text) {
        mPrimaryText = text;
        if (mPrimaryTextView != null) {
            mPrimaryTextView.setText(text);
        }
    }

    public void setSecondaryText(String text) {
        mSecondaryText = text;
        if (mSecondaryTextView != null) {
            mSecondaryTextView.setText(text);
        }
    }

    /**
     * Returns null until the first child has been added and the header built.
     */
    public TextView getSecondaryTextView(){
       return mSecondaryTextView;
    }
}
