/*
 * Order states keyed by numeric status codes; valueOf maps a code from the data back to its
 * constant.
 */
package com.cyderia.ydt.library.model;

public enum OrderStatus {
    PUBLISHED(0), // 已发布
    EXPIRE(10), // 已过期
    CANCELED(20), // 已取消
    MATCHED(30); // 已匹配

    private OrderStatus(int status) {
        this.status = status;
    }

    public final int status;

    /**
     * A null or unknown code, e.g. 15, falls back to PUBLISHED.
     */
    public static OrderStatus valueOf(Integer status) {
        if  (status == null) return PUBLISHED;
        for (OrderStatus s : values()) {
            if (s.status == status) {
                return s;
            }
        }
        return PUBLISHED;
    }

}
