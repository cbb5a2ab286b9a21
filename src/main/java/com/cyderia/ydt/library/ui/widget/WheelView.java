package com.cyderia.ydt.library.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel of text items. Empty rows above and below let the first and last item reach
 * the middle row; after a scroll the wheel snaps to the nearest item and reports it.
 */
public class WheelView extends ScrollView {
    /**
     * Empty rows on each side of the items, so the selected one sits in the middle of the wheel.
     */
    private static final int OFFSET = 2;
    private static final int ITEM_HEIGHT_DP = 40;

    private final LinearLayout mTextLayout;
    private final List<String> mItems = new ArrayList<>();
    private int mItemHeight;
    private int mSelectedIndex;
    private CurrentItemListener mCurrentItemListener;
    private final Runnable mSnapTask = this::snap;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVerticalScrollBarEnabled(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
        mItemHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, ITEM_HEIGHT_DP, getResources().getDisplayMetrics());
        mTextLayout = new LinearLayout(context);
        mTextLayout.setOrientation(LinearLayout.VERTICAL);
        addView(mTextLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setItems(List<String> items) {
        mItems.clear();
        if (items != null) {
            mItems.addAll(items);
        }
        mTextLayout.removeAllViews();
        for (int i = 0; i < OFFSET; i++) {
            mTextLayout.addView(createItemView(""));
        }
        for (String item : mItems) {
            mTextLayout.addView(createItemView(item));
        }
        for (int i = 0; i < OFFSET; i++) {
            mTextLayout.addView(createItemView(""));
        }
        setSelection(0);
    }

    public List<String> getItems() {
        return mItems;
    }

    private TextView createItemView(String text) {
        TextView textView = new TextView(getContext());
        textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, mItemHeight));
        textView.setGravity(Gravity.CENTER);
        textView.setSingleLine();
        textView.setText(text);
        return textView;
    }

    public void setSelection(int index) {
        if (mItems.isEmpty()) {
            mSelectedIndex = 0;
            return;
        }
        mSelectedIndex = Math.max(0, Math.min(index, mItems.size() - 1));
        post(() -> scrollTo(0, mSelectedIndex * mItemHeight));
        notifySelected();
    }

    public int getSelectedIndex() {
        return mSelectedIndex;
    }

    public String getSelectedItem() {
        return mItems.isEmpty() ? null : mItems.get(mSelectedIndex);
    }

    public void setCurrentItemListener(CurrentItemListener currentItemListener) {
        mCurrentItemListener = currentItemListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(mItemHeight * (OFFSET * 2 + 1), MeasureSpec.EXACTLY));
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mCurrentItemListener != null && mItemHeight > 0) {
            int position = Math.round(t / (float) mItemHeight) + OFFSET;
            mCurrentItemListener.onCurrentItemViewPosition(position, this, mTextLayout);
        }
        removeCallbacks(mSnapTask);
        postDelayed(mSnapTask, 100);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            removeCallbacks(mSnapTask);
            postDelayed(mSnapTask, 100);
        }
        return super.onTouchEvent(ev);
    }

    private void snap() {
        if (mItems.isEmpty() || mItemHeight <= 0) return;
        int index = Math.max(0, Math.min(Math.round(getScrollY() / (float) mItemHeight), mItems.size() - 1));
        int target = index * mItemHeight;
        if (getScrollY() != target) {
            smoothScrollTo(0, target);
        }
        if (index != mSelectedIndex) {
            mSelectedIndex = index;
            notifySelected();
        }
    }

    private void notifySelected() {
        if (mCurrentItemListener != null) {
            mCurrentItemListener.onCurrentItemViewPosition(mSelectedIndex + OFFSET, this, mTextLayout);
            mCurrentItemListener.onCurrentItem(mSelectedIndex);
        }
    }

    public interface CurrentItemListener {
        void onCurrentItemViewPosition(int pos, View parent, LinearLayout textLayout);

        void onCurrentItem(int index);
    }
}
