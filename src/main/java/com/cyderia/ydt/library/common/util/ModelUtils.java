package com.cyderia.ydt.library.common.util;

import com.cyderia.ydt.library.model.ESOrder;

import java.util.ArrayList;
import java.util.List;

public class ModelUtils {

    /**
     * Marks every order of the list as a recommendation, in place, and returns the same list
     * (an empty one for null).
     */
    public static List<ESOrder> convert2RecommendOrder(List<ESOrder> list) {
        if (list == null) return new ArrayList<>();
        for (ESOrder order : list) {
            if (order != null) order.setRecommend(true);
        }
        return list;
    }
}
