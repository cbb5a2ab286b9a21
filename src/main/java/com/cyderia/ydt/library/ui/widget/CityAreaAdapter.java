/*
 * Grid adapter for browsing areas level by level and collecting a multi-selection. mAreaList is
 * the list handed to ArrayAdapter, so clearing and refilling it and then calling
 * notifyDataSetChanged changes what the grid shows. selectItem either opens an area's children,
 * recording it in mPathArea, or selects it and goes back to the top list; back2Top moves mPathArea
 * up one parent at a time. getView marks each cell checked when its area is in mSelectList.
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
import com.cyderia.ydt.library.model.Area;
import com.cyderia.ydt.library.model.AreaData;

import java.util.ArrayList;
import java.util.List;

public class CityAreaAdapter extends ArrayAdapter<Area> {
    private final AreaData mAreaData;
    private OnItemSelectedListner mOnItemSelectedListner;
    private final List<Area> mAreaList;
    private final GridView mGridView;
    private Area mPathArea;
    private ArrayList<Area> mSelectList = new ArrayList<>(8);

    public interface OnItemSelectedListner {
        void onSelected(ArrayList<Area> selectList);
    }

    public CityAreaAdapter(Context context, GridView gridView, List<Area> list, AreaData areaData) {
        super(context, R.layout.item_dict, 0, list);
        mAreaData = areaData;
        mGridView = gridView;
        mAreaList = list;
    }

    public void setOnItemSelectedListner(OnItemSelectedListner onItemSelectedListner) {
        mOnItemSelectedListner = onItemSelectedListner;
    }

    public void selectItem(int position) {
        Area area = getItem(position);
        if (area == null) return;

        List<Area> subList = mAreaData.getSubList(area);
        // An area is selected rather than opened when it is level 2, has no children, is a head
        // entry or isDirectlyCity is true.
        if (area.getLevel() == 2
                || Utils.isEmpty(subList)
                || area.isHead()
                || area.isDirectlyCity()) {
            if (!mSelectList.contains(area)) {
                mSelectList.add(area);
            }
            // Selecting any non-head area drops whatever sits at position 0 of the current list
            // from the selection; a head area leaves it in.
            if (!area.isHead()) {
                mSelectList.remove(getItem(0));
            }
            mPathArea = null;
            mAreaList.clear();
            mAreaList.addAll(mAreaData.getFirstList(true));
            notifyDataSetChanged();

            if (mOnItemSelectedListner != null) {
                // The listener receives the live selection list, not a copy, so later changes here
                // show through it.
                mOnItemSelectedListner.onSelected(getSelectList());
            }
        } else {
            mPathArea = area;
            mAreaList.clear();
            mAreaList.addAll(subList);
            notifyDataSetChanged();
        }
    }

    public void back2Top() {
        if (mPathArea != null) {
            // Moves up one level by looking up the parent code. Example: after opening a province
            // and then one of its cities, one call shows that province's children again; the next
            // goes to the province's parent, or to the top list when there is none or its code is
            // empty.
            mPathArea = mAreaData.getArea(mPathArea.getParentCode());
        }
        List<Area> subList;
        if (mPathArea == null || Utils.isEmpty(mPathArea.getCode())) {
            subList = mAreaData.getFirstList(true);
        } else {
            subList = mAreaData.getSubList(mPathArea);
        }
        mAreaList.clear();
        mAreaList.addAll(subList);
        notifyDataSetChanged();
    }

    public ArrayList<Area> getSelectList() {
        return mSelectList;
    }

    public void removeSelect(Area area) {
        mSelectList.remove(area);
    }

    public void removeAllSelect() {
        mSelectList.clear();
    }

    public Area getPathArea() {
        return mPathArea;
    }

    public Area getArea(String code) {
        return mAreaData.getArea(code);
    }

    public String getAddressName(Area area) {
        if (area == null) return "";
        Area prov = getArea(area.getProvCode());
        Area city = getArea(area.getCityCode());
        StringBuilder builder = new StringBuilder();
        if (prov != null) {
            builder.append(prov.getShortName());
        }
        if (city != null) {
            builder.append(city.getShortName());
        }
        builder.append(area.getShortName());
        return builder.toString();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // ArrayAdapter is given field id 0, so item_dict's root must itself be the CheckedTextView
        // this cast expects.
        CheckedTextView textView = (CheckedTextView) super.getView(position, convertView, parent);
        Area area = getItem(position);
        if (mSelectList.contains(area)) {
            textView.setChecked(true);
        } else {
            textView.setChecked(false);
        }
        return textView;
    }

    public void setSelectList(ArrayList<Area> selectList) {
        // Copies the given list, so later selections never change the caller's list; an empty
        // input starts a new list.
        mSelectList = Utils.isEmpty(selectList) ? new ArrayList<>() : new ArrayList<>(selectList);
        notifyDataSetChanged();
    }
}
