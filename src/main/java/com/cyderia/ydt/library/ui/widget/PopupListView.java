/*
 * Shows a vertical RecyclerView of strings with one entry marked as chosen. initData installs a
 * fresh adapter holding the items, the chosen string and a listener. A row tap stores that row's
 * string as chosen, calls the listener with its position, then redraws all rows so the highlight
 * moves. getSelectedItem reads the chosen string back from the adapter, so a listener calling it
 * inside its callback sees the tapped item.
 */
package com.cyderia.ydt.library.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyderia.ydt.library.R;
import com.cyderia.ydt.library.ui.widget.listener.OnPositionSelectedListner;

public class PopupListView extends FrameLayout{

    /**
     * Null until initData runs, and getSelectedItem returns null while it is.
     */
    private PopupItemAdapter mPopupItemAdapter;
    private RecyclerView mRecyclerView;
    private String[] mItems;
    private OnPositionSelectedListner mOnPositionSelectedListner;

    public PopupListView(final Context context) {
        super(context);
        initView(context, null, 0, 0);
    }

    public PopupListView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0, 0);
    }

    public PopupListView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr, 0);
    }

    public PopupListView(final Context context, final AttributeSet attrs, final int defStyleAttr,
                         final int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs, defStyleAttr, defStyleRes);
    }


    /**
     * The attribute and style arguments go unused, so every constructor produces the same layout.
     */
    private void initView(final Context context, final AttributeSet attrs, final int defStyleAttr, final int defStyleRes) {

        final LayoutInflater inflater = LayoutInflater.from(context);
        // Attaching to this frame lets findViewById below locate recycler_view among its children.
        inflater.inflate(R.layout.recycler_view, this, true);

        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    /**
     * Each call replaces the adapter and drops the earlier chosen state; a choosedItem that is
     * null or absent from items leaves no row highlighted.
     */
    public void initData(String[] items, String choosedItem, final OnPositionSelectedListner onPositionSelectedListner) {
        mItems = items;
        mOnPositionSelectedListner = onPositionSelectedListner;
        mPopupItemAdapter = new PopupItemAdapter(mItems, choosedItem);
        mPopupItemAdapter.setOnItemSelectedListner(mOnPositionSelectedListner);
        mRecyclerView.setAdapter(mPopupItemAdapter);
    }

    public String getSelectedItem() {
        if (mPopupItemAdapter != null) {
            return mPopupItemAdapter.getChoosedItem();
        }
        return null;
    }

    public class PopupItemAdapter extends RecyclerView.Adapter<PopupItemAdapter.ViewHolder> {

        private final String[] mItems;
        private String mChoosedItem;
        private OnPositionSelectedListner mOnPositionSelectedListner;

        public PopupItemAdapter(String[] items, String choosedItem) {
            mItems = items;
            mChoosedItem = choosedItem;
        }

        public void setOnItemSelectedListner(OnPositionSelectedListner onPositionSelectedListner) {
            mOnPositionSelectedListner = onPositionSelectedListner;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            final View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_popup_menu, parent, false);
            return new ViewHolder(view);

        }


        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            final String item = mItems[position];
            holder.mTextView.setText(item);

            // Matching is by value, so every row whose text equals mChoosedItem is highlighted,
            // duplicates included.
            if (item.equals(mChoosedItem)) {
                holder.mTextView.setTextColor(holder.mView.getResources().getColor(R.color.colorAccent));
                holder.mChoosedView.setVisibility(View.VISIBLE);
            } else {
                holder.mTextView.setTextColor(holder.mView.getResources().getColor(R.color.color_normal_text));
                holder.mChoosedView.setVisibility(View.GONE);
            }
            // Holders are recycled, so a new listener is set on each bind; it captures this bind's
            // item and position.
            holder.mView.setOnClickListener(view -> {

                // Set before the listener runs so getChoosedItem already returns the tapped item
                // inside the callback.
                mChoosedItem = item;
                if (mOnPositionSelectedListner != null) {
                    mOnPositionSelectedListner.onItemSelect(position);

                }
                // Rebinding every row clears the old highlight and shows the new one.
                notifyDataSetChanged();
            });
        }

        @Override
        public int getItemCount() {

            // Null items give zero rows, so onBindViewHolder is never asked for an index.
            if (mItems == null) {
                return 0;
            }

            return mItems.length;
        }

        public String getChoosedItem() {
            return mChoosedItem;
        }


        public class ViewHolder extends RecyclerView.ViewHolder {
            public final View mView;
            private final TextView mTextView;
            private final View mChoosedView;

            public ViewHolder(View view) {
                super(view);
                mView = view;
                mTextView = (TextView) view.findViewById(R.id.text1);
                mChoosedView = view.findViewById(R.id.choosed_view);
            }

        }
    }
}
