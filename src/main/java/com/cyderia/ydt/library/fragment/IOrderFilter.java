package com.cyderia.ydt.library.fragment;

import com.cyderia.ydt.library.model.Area;
import com.cyderia.ydt.library.model.OrderChooseData;
import com.cyderia.ydt.library.model.OrderSort;

import java.util.ArrayList;

/**
 * 货源筛选：各筛选弹窗把选择结果交回筛选栏，isUpdate为true时立即按新条件刷新
 */
public interface IOrderFilter {
    void onFromChange(ArrayList<Area> areas, boolean isUpdate);

    void onToChange(ArrayList<Area> areas, boolean isUpdate);

    void onSortChange(OrderSort orderSort, boolean isUpdate);

    void onChooseChange(OrderChooseData orderChooseData, boolean isUpdate);

    void onFilterChange();
}
