/*
 * Sort modes, each carrying a display label; of maps a label back to its constant, and all returns
 * the labels of AUTO and TIME only.
 */
package com.cyderia.ydt.library.model;

public enum OrderSort {
    AUTO("智能排序"),
    DISTANCE("距离排序"),
    TIME("时间排序");

    OrderSort(String name) {
        this.name = name;
    }

    public final String name;

    /**
     * A null or unmatched label falls back to TIME.
     */
    public static OrderSort of(String value) {
        if (value == null) return TIME;
        for (OrderSort s : OrderSort.values()) {
            if (s.name.equals(value)) {
                return s;
            }
        }
        return TIME;
    }

    public static String[] all() {
        return new String[]{AUTO.name, TIME.name};
    }
}
