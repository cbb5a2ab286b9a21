/*
 * Backs a grid of areas that the user drills through level by level. The row list is the same list
 * object the base ArrayAdapter displays, so each navigation step clears and refills it before
 * notifying. Two pieces of state drive everything: the path area, whose children are on screen,
 * and the selected area, which getView marks by code. initData must run before selectItem or
 * back2Top, since both return early while the area data is null, and the single listener is called
 * after every change so the owner can redraw.
 */
package com.cyderia.ydt.library.ui.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;

import com.cyderia.ydt.library.R;
import com.cyderia.ydt.library.common.Constants;
import com.cyderia.ydt.library.common.util.Utils;
import com.cyderia.ydt.library.model.Area;
import com.cyderia.ydt.library.model.AreaData;

import java.util.ArrayList;
import java.util.List;

public class MultiAreaAdapter extends ArrayAdapter<Area> {

    /**
     * Shared with the base adapter through the constructor, so edits here change the displayed
     * rows without building a new adapter.
     */
    private final List<Area> mAreaList;
    private AreaData mAreaData;

    //面包屑路径
    private Area mPathArea;

    //选择对象
    private Area mSelectArea;

    private OnItemSelectedListner mOnItemSelectedListner;

    /**
     * 缺省构造方法
     */
    public static MultiAreaAdapter newInstance(Context context) {
        // Starts empty; rows appear only once initData supplies them.
        ArrayList<Area> list = new ArrayList<>();
        return new MultiAreaAdapter(context, list);
    }

    public void initData(List<Area> areaList, AreaData areaData) {
        mAreaList.clear();
        mAreaList.addAll(areaList);
        mAreaData = areaData;
        notifyDataSetChanged();
        if (mOnItemSelectedListner != null) {
            mOnItemSelectedListner.onSelected();
        }
    }

    /**
     * 构造方法
     *
     * @param context  上下文
     * @param dictList 地区数据
     */
    public MultiAreaAdapter(Context context, List<Area> dictList) {
        super(context, R.layout.item_dict, 0, dictList);
        mAreaList = dictList;
    }

    public void setOnItemSelectedListner(OnItemSelectedListner onItemSelectedListner) {
        mOnItemSelectedListner = onItemSelectedListner;
    }

    public void selectItem(Area area) {
        if (mAreaData == null) return;
        if (area == null) return;
        // Looked up before branching so the leaf branch can tell whether the chosen area has
        // children.
        List<Area> areaList = mAreaData.getSubList(area);

        if (Constants.GLOBAL_COUNTRY_CODE.equals(area.getCode())) {
            //用户选定"国内"
            mSelectArea = area;
            //设置路径为空
            mPathArea = null;
            mAreaList.clear();
            mAreaList.addAll(mAreaData.getFirstList(true));
        } else if (area.isHead()) {
            //用户选定的是省份
            mSelectArea = area;
            //设为路径根节点，用于返回根节点
            mPathArea = area;
            mAreaList.clear();
            mAreaList.addAll(mAreaData.getSubList(mPathArea));
        } else if (Utils.isEmpty(areaList)) {
            //用户选择三级及其以下级别行政区划
            mSelectArea = area;
            //设为路径根节点
            mPathArea = getArea(area.getParentCode());
            // A leaf keeps its parent as the path and shows its siblings, so the grid stays on the
            // same level; getArea returns null for an empty parent code.
            mAreaList.clear();
            mAreaList.addAll(mAreaData.getSubList(mPathArea));
        } else {
            //设为路径根节点，用于返回根节点
            mPathArea = area;
            // A non-leaf area becomes the path and its children are shown with the first one
            // preselected; for example, picking an area with three children shows those three and
            // checks the first.
            mAreaList.clear();
            mAreaList.addAll(areaList);
            //选定地区存在下级，默认选择下级中的第一个行政区划
            mSelectArea = areaList.get(0);
        }
        notifyDataSetChanged();
        if (mOnItemSelectedListner != null) {
            mOnItemSelectedListner.onSelected();
        }
    }

    /**
     * The position indexes the rows currently shown, so it must be read before any refill.
     */
    public void selectItem(int index) {
        if (mAreaData == null) return;
        Area area = getItem(index);
        selectItem(area);
    }

    /**
     * Moves the path up one level: the new path is the old path's parent, and a null or code-less
     * parent brings back the top-level list.
     */
    public void back2Top() {
        if (mAreaData == null) return;
        if (mPathArea == null) return;
        //找到当前路径的父级
        mPathArea = mAreaData.getArea(mPathArea.getParentCode());
        List<Area> areaList;
        //如果此时已经为国内，那么国内的父级返回空，应为国内不存在父级
        if (mPathArea == null || Utils.isEmpty(mPathArea.getCode())) {
            areaList = mAreaData.getFirstList(true);
        } else {
            //显示当前面包屑路径的子级
            areaList = mAreaData.getSubList(mPathArea);
        }
        mAreaList.clear();
        mAreaList.addAll(areaList);
        // An empty list keeps the previous selection instead of clearing it.
        if (Utils.isNotEmpty(areaList)) {
            mSelectArea = areaList.get(0);
        }
        notifyDataSetChanged();
        if (mOnItemSelectedListner != null) {
            mOnItemSelectedListner.onSelected();
        }
    }

    public Area getPathArea() {
        return mPathArea;
    }

    public Area getSelectArea() {
        return mSelectArea;
    }

    public void setPathArea(Area pathArea) {
        mPathArea = pathArea;
    }

    public Area getArea(String code) {
        if (mAreaData == null) return null;
        if (Utils.isEmpty(code)) return null;
        return mAreaData.getArea(code);
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        CheckedTextView root = (CheckedTextView) super.getView(i, view, viewGroup);
        Area area = getItem(i);
        // Rows are matched by code rather than by identity, so a different Area object with the
        // same code still shows as checked; the selected area's code must be non-null.
        if (mSelectArea != null && mSelectArea.getCode().equals(area.getCode())) {
            root.setChecked(true);
        } else {
            root.setChecked(false);
        }
        return root;
    }

    public interface OnItemSelectedListner {
        void onSelected();
    }
}
