/*
 * Filter categories, each with a display label and an integer code. valueOf(Integer) returns ALL
 * for null or any unmatched code.
 */
package com.cyderia.ydt.library.model;

public enum FilterType {
    ALL("货源大厅", 90),
    NORMAL("普货", 91),
    COLD_CHAIN("冷链", 92),
    ALIVE("活体", 93),
    COMMODITY("大宗", 94),
    BULK("散货", 95),
    OTHER("其他", 96),
    ROUTE("线路", 22),
    PUSH_ROUTE("推送线路",40)
    ;

    public final String name;
    public final int status;

    FilterType(String name, int status) {
        this.name = name;
        this.status = status;
    }

    /**
     * Scans the constants in declaration order and returns the first whose code matches. Codes
     * such as 22 and 40 fall outside the 90 to 96 run but are still found.
     */
    public static FilterType valueOf(Integer status) {
        if (status == null) return ALL;
        FilterType[] all = FilterType.values();
        for (FilterType orderType : all) {
            if (orderType.status == status) return orderType;
        }

        return ALL;
    }
}
