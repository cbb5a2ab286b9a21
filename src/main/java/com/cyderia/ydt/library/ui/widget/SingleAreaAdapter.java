/*
 * Backs a grid that walks an area hierarchy one level at a time and marks one area as checked. The
 * list passed to ArrayAdapter is the same object held in mAreaList, so clearing and refilling it,
 * then calling notifyDataSetChanged, swaps what the grid shows. mPathArea is the area whose
 * children are listed, and mSelectArea is the checked area, matched by equals in getView.
 * Selecting an area either checks it or, when it has children, descends into them.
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
import com.cyderia.ydt.library.service.AreaManager;

import java.util.List;

public class SingleAreaAdapter extends ArrayAdapter<Area> {

    /**
     * Parent of the current list; null at the top level.
     */
    private Area mPathArea;
    private Area mSelectArea;

    private final List<Area> mAreaList;
    private final AreaData mAreaData;
    private final GridView mGridView;

    public SingleAreaAdapter(Context context, GridView gridView, List<Area> areaList, AreaData areaData) {
        super(context, R.layout.item_dict, 0, areaList);

        mAreaData = areaData;
        mGridView = gridView;
        mAreaList = areaList;
    }

    public void selectItem(int position) {
        Area area = getItem(position);
        if (area == null) {
            return;
        }

        List<Area> subAreaList = mAreaData.getSubList(area);
        // Checks the area instead of descending when it is level 3, has no children, or is a head
        // item.
        if (area.getLevel() == 3 ||
                Utils.isEmpty(subAreaList) ||
                area.isHead()) {
            mSelectArea = area;
            notifyDataSetChanged();
        } else {
            mPathArea = area;
            // 清空选中的地址
            mSelectArea = null;

            mAreaList.clear();
            mAreaList.addAll(subAreaList);
            // Clears the grid's own choice state so a position from the old list is not carried
            // over to the new one.
            mGridView.clearChoices();
            notifyDataSetChanged();
        }
    }

    /**
     * Restores the grid from an area picked elsewhere, such as history. Levels 1 and 2 look the
     * area up through AreaManager and list its children. Level 3 lists its siblings under the
     * parent and checks it.
     */
    public void selectItem(Area area) {
        if (area.getLevel() == 1 || area.getLevel() == 2) {
            Area provArea = AreaManager.get(getContext()).getArea(area.getCode());
            List<Area> cityAreas = mAreaData.getSubList(provArea);

            if (Utils.isEmpty(cityAreas)) {
                mSelectArea = provArea;
                notifyDataSetChanged();
                return;
            }

            mPathArea = provArea;

            // 选中省,但数据源数据切换到市

            mSelectArea = provArea;

            mAreaList.clear();
            mAreaList.addAll(cityAreas);
            notifyDataSetChanged();
            // Acts on the first child: it is checked if it is a leaf, a head item or level 3;
            // otherwise the grid descends one level further.
            selectItem(0);

        } else if (area.getLevel() == 3) {
            Area cityArea = AreaManager.get(getContext()).getArea(area.getParentCode());
            Area distinctArea = AreaManager.get(getContext()).getArea(area.getCode());
            List<Area> distinctAreas = mAreaData.getSubList(cityArea);
            mPathArea = cityArea;
            mSelectArea = distinctArea;
            mAreaList.clear();
            mAreaList.addAll(distinctAreas);
            mGridView.clearChoices();
            notifyDataSetChanged();
        }
    }

    /**
     * Moves the path up to its parent and lists that parent's children. Without a path or parent
     * code it shows the level-1 list. The checked item is always cleared.
     */
    public void back2Top() {
        if (mPathArea != null) {
            mPathArea = mAreaData.getArea(mPathArea.getParentCode());
        }
        mSelectArea = null;

        List<Area> provAreas;
        if (mPathArea == null || Utils.isEmpty(mPathArea.getCode())) {
            provAreas = mAreaData.getAreaList(1);
        } else {
            provAreas = mAreaData.getSubList(mPathArea);
        }

        mAreaList.clear();
        mAreaList.addAll(provAreas);
        mGridView.clearChoices();
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // The cast requires item_dict's root to be a CheckedTextView; super fills in the text.
        CheckedTextView view = (CheckedTextView) super.getView(position, convertView, parent);

        // mSelectArea may be null, in which case equals returns false and nothing is checked.
        if(getItem(position).equals(mSelectArea)){
            view.setChecked(true);
        }else{
            view.setChecked(false);
        }

        return view;
    }

    public Area getSelectArea() {
        return mSelectArea;
    }

    /**
     * Changes only the checked item, not which list is shown.
     */
    public void setSelectItem(Area selectArea) {
        mSelectArea = selectArea;
        notifyDataSetChanged();
    }

    public Area getPathArea() {
        return mPathArea;
    }

    public Area getArea(String areaCode) {
        return mAreaData.getArea(areaCode);
    }
}
