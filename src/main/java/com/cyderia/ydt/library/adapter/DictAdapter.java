/*
 * An ArrayAdapter for a GridView of Dict options, each drawn as a CheckedTextView from item_dict.
 * Multiple choices are kept as positions in mCheckedList. The public constructors copy the
 * caller's list, put a head item with value "-1" in front and check it by default. getView sets
 * each row's tick from mCheckedList, and getCheckedList turns positions back into values without
 * the head. setCheckedList does the reverse mapping.
 */
package com.cyderia.ydt.library.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;
import android.widget.GridView;

import com.cyderia.ydt.library.R;
import com.cyderia.ydt.library.common.util.Utils;
import com.cyderia.ydt.library.model.Dict;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class DictAdapter extends ArrayAdapter<Dict> {
    private List<Dict> mValueList;
    private final GridView mGridView;
    private LinkedList<Integer> mCheckedList = new LinkedList<>();
    private final String mHeadName;

    /**
     * Changes the list it gets; the public constructors pass a copy, so the caller's list is not
     * touched. An empty headName falls back to the default label.
     */
    private DictAdapter(Context context, GridView gridView, List<Dict> list, boolean addNoLimit, String headName) {
        super(context, R.layout.item_dict, 0, list);

        if(Utils.isEmpty(headName)) {
            headName = "不限";
        }
        mHeadName = headName;
        if (addNoLimit) {
            // Putting the head at index 0 moves every caller item up one position.
            list.add(0, createHeadDict(mHeadName));
            mCheckedList.add(0);//第一项默认选择
        }
        mValueList = list;
        mGridView = gridView;
    }

    public DictAdapter(Context context, GridView gridView, List<Dict> list) {
        this(context, gridView, new ArrayList<>(list), true, "不限");
    }

    public DictAdapter(Context context, GridView gridView, List<Dict> list, String headName) {
        this(context, gridView, new ArrayList<>(list), true, headName);
    }

    private Dict createHeadDict(String name) {
        Dict dict = new Dict();
        dict.setHead(true);
        dict.setName(name);
        dict.setValue("-1");
        return dict;
    }

    /**
     * LinkedList allows duplicates, so checking one position twice needs two unchecks to clear it.
     */
    public void setItemChecked(int position, boolean checked) {
        if (checked) {
            mCheckedList.add(position);
            notifyDataSetChanged();
        } else {
            //noinspection RedundantCast
            mCheckedList.remove((Integer) position);
            // The Integer cast selects remove(Object), which deletes the value rather than the
            // element at that index. Example: [0, 5] with position 5 gives [0].
            notifyDataSetChanged();
        }

    }

    /**
     * Also clears the GridView's own checked state, but does not call notifyDataSetChanged, unlike
     * clearChoices.
     */
    public void clearChecked() {
        for (int i : mCheckedList) {
            mGridView.setItemChecked(i, false);
        }
        mCheckedList.clear();
    }

    public boolean isItemChecked(int position) {
        return mCheckedList.contains(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // With a resource id of 0, ArrayAdapter treats the whole inflated view as the text view,
        // so the root of item_dict must be a CheckedTextView for this cast.
        CheckedTextView textView = (CheckedTextView) super.getView(position, convertView, parent);
        //noinspection ConstantConditions
        if (mCheckedList.contains(position)) {
            textView.setChecked(true);
        } else {
            textView.setChecked(false);
        }
        return textView;
    }

    public int getCheckedSize() {
        return mCheckedList.size();
    }

    /**
     * Example: items [head, A, B] with checked [0, 2] give only B's value, because the head is
     * skipped. The result is empty when nothing is checked.
     */
    public ArrayList<String> getCheckedList() {
        ArrayList<String> valueList = new ArrayList<>();
        if (!Utils.isEmpty(mValueList)) {
            //noinspection ConstantConditions
            if (!Utils.isEmpty(mCheckedList)) {
                for (int i = 0; i < mValueList.size(); i++) {
                    Dict dict = mValueList.get(i);
                    if (mCheckedList.contains(i) && !dict.isHead()) {
                        valueList.add(dict.getValue());
                    }
                }
            }
        }
        return valueList;
    }

    public void setCheckedList(ArrayList<String> values) {
        LinkedList<Integer> checkedList = new LinkedList<>();
        // A null or empty list resets the choice to the head item alone.
        if (Utils.isEmpty(values)) {
            mCheckedList = checkedList;
            mCheckedList.add(0); //第一项默认选择
            notifyDataSetChanged();
        } else {
            for (int i = 0; i < mValueList.size(); i++) {
                String value = mValueList.get(i).getValue();
                // Every item whose value is listed gets checked, including the head if "-1" is
                // passed.
                if (values.contains(value)) {
                    checkedList.add(i);
                }
            }
            mCheckedList = checkedList;
            notifyDataSetChanged();
        }
    }

    public void clearChoices() {
        mCheckedList.clear();
        notifyDataSetChanged();
    }

    public void removeFirst() {
        // Drops the position checked first, without a redraw; LinkedList throws
        // NoSuchElementException if nothing is checked.
        mCheckedList.removeFirst();
    }
}
