/*
 * Feeds a GridView with a list of names and switches between a collapsed and an expanded grid. A
 * list of eight or fewer names shows every name and has no toggle cell. A longer list shows eight
 * cells while collapsed, seven names and then a toggle cell. Expanded, it shows every name
 * followed by one toggle cell. One checked position is kept here and drawn by getItemView, and
 * each setter that changes the check or the mode calls notifyDataSetChanged so the grid redraws.
 * getItemViewType decides per position whether a cell is a name or the toggle, and getView,
 * getCount and the click handler all rely on that decision.
 */
package com.cyderia.ydt.library.ui.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyderia.ydt.library.R;
import com.cyderia.ydt.library.common.util.Utils;

import java.util.List;

public class GoodsNameDictAdapter extends BaseAdapter
{
    private boolean isHideMode = true;
    private List<String> mValueList;
    /**
     * Null means nothing is checked; the boxed type keeps "none" apart from position 0.
     */
    private Integer mCheckedPosition;
    private final GridView mGridView;
    private final LayoutInflater mLayoutInflater;
    /**
     * Lists longer than this get the toggle cell, and while collapsed the toggle takes the last of
     * these slots.
     */
    private int NON_HIDE_SIZE = 8;
    public static int VIEW_TYPE_OP = 1;
    public static int VIEW_TYPE_NORMAL = 0;

    public GoodsNameDictAdapter(Context context, GridView gridView, List<String> valueList)
    {
        mValueList = valueList;
        mGridView = gridView;
        mLayoutInflater = LayoutInflater.from(context);
    }

    public void setItemChecked(int position, boolean isChecked)
    {
        if (isChecked)
        {
            mCheckedPosition = position;
        } else
        {
            mCheckedPosition = null;
        }
        notifyDataSetChanged();
    }

    public void clearChecked()
    {
        if (mCheckedPosition != null)
        {
            // Unchecks the old cell in the GridView's own check state but does not redraw; in this
            // document it is always followed by setItemChecked, which does.
            mGridView.setItemChecked(mCheckedPosition, false);
        }
        mCheckedPosition = null;
    }

    @Override
    public int getCount()
    {
        // When Utils.isEmpty reports the list empty, the grid has no cells.
        if (Utils.isEmpty(mValueList)) return 0;
        if (mValueList.size() <= NON_HIDE_SIZE) {
            return mValueList.size();
        }

        // Example with 20 names: collapsed gives 8 cells, names 0-6 and the toggle at 7; expanded
        // gives 21 cells, names 0-19 and the toggle at 20.
        if (isHideMode) {
            return NON_HIDE_SIZE;
        }
        return mValueList.size() + 1;
    }

    @Override
    public int getViewTypeCount() {
        // A second view type exists only when the toggle can appear, which matches getItemViewType
        // returning VIEW_TYPE_OP only for lists longer than NON_HIDE_SIZE.
        if(mValueList.size() > NON_HIDE_SIZE)  {
            return 2;
        }
        return 1;
    }

    @Override
    public int getItemViewType(int position) {

        // when collapsed, the last visible slot holds the expand/collapse entry
        int hideViewTypeIndex = NON_HIDE_SIZE - 1;
        if(mValueList.size() <= NON_HIDE_SIZE) {
            return VIEW_TYPE_NORMAL;
        }

        if(isHideMode && position == hideViewTypeIndex) {
            return VIEW_TYPE_OP;
        }

        if(!isHideMode && position == mValueList.size()) {
            return VIEW_TYPE_OP;
        }
        return VIEW_TYPE_NORMAL;
    }

    @Override
    public Object getItem(int position)
    {
        return getValue(position);
    }

    public String getValue(int position)
    {
        if (Utils.isEmpty(mValueList)) return null;
        // The expanded toggle sits at position size, so it maps to null here rather than going out
        // of bounds.
        if (position >= mValueList.size()) return null;
        return mValueList.get(position);
    }

    public String getCheckedItem()
    {
        if (Utils.isEmpty(mValueList)) return null;
        if (mCheckedPosition == null) return null;
        // Returns null for an index past the end of the list rather than throwing.
        if (mCheckedPosition >= mValueList.size()) return null;
        return mValueList.get(mCheckedPosition);
    }

    public boolean setCheckedItem(String itemName) {
        if(Utils.isEmpty(itemName)) {
            return false;
        }
        Integer selectPosition = null;
        // The first equal entry wins if the name appears more than once.
        for(int i = 0; i < mValueList.size(); i++) {
            if(itemName.equals(mValueList.get(i))) {
                selectPosition = i;
                break;
            }
        }

        // Index 7 and beyond are covered or cut off while collapsed, so the grid expands first.
        // Example: index 7 with eight visible slots is the toggle slot, so the grid expands.
        if(selectPosition != null && selectPosition >= NON_HIDE_SIZE - 1) {
            setHideMode(false);
        }

        if(selectPosition != null) {
            mCheckedPosition = selectPosition;
            notifyDataSetChanged();
            return true;
        }
        return false;
    }

    public boolean isItemChecked(int position)
    {
        // The Integer is unboxed for the comparison, so values are compared, not references.
        return mCheckedPosition != null && mCheckedPosition == position;
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup)
    {
        if(getItemViewType(position) == VIEW_TYPE_OP) {
            return getOPView(position, view, viewGroup);
        }
        return getItemView(position, view, viewGroup);
    }

    private View getItemView(int position, View view, ViewGroup viewGroup)
    {
        if (view == null)
        {
            view = mLayoutInflater.inflate(R.layout.item_dict, viewGroup, false);
        }
        // Assumes the root of item_dict is a CheckedTextView; recycled views reach here only from
        // name cells because the two view types are kept apart.
        CheckedTextView checkedTextView = (CheckedTextView) view;
        if (mCheckedPosition != null && mCheckedPosition == position)
        {
            checkedTextView.setChecked(true);
        } else
        {
            checkedTextView.setChecked(false);
        }
        checkedTextView.setText(getValue(position));
        return view;
    }

    private View getOPView(int position, View view, ViewGroup viewGroup)
    {
        if (view == null)
        {
            view = mLayoutInflater.inflate(R.layout.item_dict_op, viewGroup, false);
        }

        TextView labelText = (TextView)view.findViewById(R.id.op_text);
        ImageView iconView = (ImageView)view.findViewById(R.id.op_icon);


        // The label and icon tell what a tap will do: the ic_dict_more pair while collapsed and
        // the ic_dict_less pair while expanded.
        if(isHideMode) {
            labelText.setText("更多");
            iconView.setImageResource(R.drawable.ic_dict_more);
        } else {
            labelText.setText("收起");
            iconView.setImageResource(R.drawable.ic_dict_less);
        }
        return view;
    }

    public void setHideMode(boolean isHideMode) {
        this.isHideMode = isHideMode;
        notifyDataSetChanged();
    }

    /**
     * Returns the first matching index, or -1 when the name is absent or the list is empty.
     */
    public int indexOf(String name) {
        if(Utils.isEmpty(mValueList))  return -1;
        for(int i = 0; i < mValueList.size(); i++) {
            if(mValueList.get(i).equals(name)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Flips between collapsed and expanded and redraws; the layout's click handler calls this when
     * the toggle cell is tapped.
     */
    public void changeHideMode() {
        isHideMode = !isHideMode;
        notifyDataSetChanged();
    }
}
