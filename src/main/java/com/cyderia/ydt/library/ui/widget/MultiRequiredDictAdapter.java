/*
 * Tracks several checked positions for a grid of Dict rows and draws each row's checked state from
 * that record rather than from the GridView's own choice state. Positions are kept in the order
 * they were checked, so removeFirst drops the oldest, while getCheckedList and setCheckedList
 * convert between those positions and Dict values.
 */
package com.cyderia.ydt.library.ui.widget;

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

public class MultiRequiredDictAdapter extends ArrayAdapter<Dict> {
    private List<Dict> mValueList;
    private final GridView mGridView;
    /**
     * Holds positions, not values, so they stay meaningful only while the row order is unchanged;
     * checking the same position twice stores it twice, and unchecking removes one copy.
     */
    private LinkedList<Integer> mCheckedList = new LinkedList<>();

    public MultiRequiredDictAdapter(Context context, GridView gridView, List<Dict> objects) {
        super(context, R.layout.item_dict, 0, objects);
        mValueList = objects;
        mGridView = gridView;
    }

    public void setItemChecked(int position, boolean checked) {
        if (checked) {
            mCheckedList.add(position);
            notifyDataSetChanged();
        } else {
            mCheckedList.remove(Integer.valueOf(position));
            notifyDataSetChanged();
        }
    }

    /**
     * Clears the GridView's own checks as well as this record but does not redraw; clearChoices
     * redraws without touching the GridView.
     */
    public void clearChecked() {
        for(int i : mCheckedList) {
            mGridView.setItemChecked(i, false);
        }
        mCheckedList.clear();
    }

    public boolean isItemChecked(int position) {
        return mCheckedList.contains(position);
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        CheckedTextView root = (CheckedTextView) super.getView(i, view, viewGroup);
        if(mCheckedList.contains(i)) {
            root.setChecked(true);
        }
        else {
            root.setChecked(false);
        }
        return root;
    }

    public int getCheckedSize() {
        return mCheckedList.size();
    }

    public ArrayList<String> getCheckedList() {
        ArrayList<String> selectList = new ArrayList<>();
        if(Utils.isEmpty(mValueList) || Utils.isEmpty(mCheckedList)) return selectList;
        Dict dict;
        // Walks rows in list order, so values come back in row order rather than in the order they
        // were checked.
        for(int i = 0 ; i < mValueList.size() ; i++) {
            dict = mValueList.get(i);
            if(mCheckedList.contains(i)) selectList.add(dict.getValue());
        }
        return selectList;
    }

    public void setCheckedList(ArrayList<String> selectList) {
        LinkedList<Integer> indexList = new LinkedList<>();
        if(Utils.isEmpty(selectList)) {
            // An empty or null input resets the checks and redraws.
            mCheckedList = indexList;
            notifyDataSetChanged();
            return;
        }
        // Values with no matching row are skipped, and a fresh list replaces the old record.
        for(int i = 0 ; i < mValueList.size() ; i++) {
            Dict dict = mValueList.get(i);
            if(selectList.contains(dict.getValue())) {
                indexList.add(i);
            }
        }
        mCheckedList = indexList;
        notifyDataSetChanged();
    }

    public void clearChoices() {
        mCheckedList.clear();
        notifyDataSetChanged();
    }

    public void removeFirst() {
        // Drops the earliest-checked position, and throws NoSuchElementException when nothing is
        // checked.
        mCheckedList.removeFirst();
        notifyDataSetChanged();
    }

    public List<Dict> getValueList() {
        return mValueList;
    }
}
