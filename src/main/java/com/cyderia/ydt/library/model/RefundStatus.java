/*
 * Refund states, each with a numeric code and a display name; valueOf maps a code from the data to
 * its constant.
 */
package com.cyderia.ydt.library.model;

public enum  RefundStatus {
    TO_CONFIRM(0, "待货主确认是否退款"), // 待货主确认是否退款
    TO_JUDGE(10, "待平台判决"), // 待平台判决
    REFUND_SUCCESS(20, "退款成功"), // 退款成功
    REFUND_FAIL(30, "退款失败"), // 退款失败
    SHIPPER_REQUEST(50, "货主发起退款"), // 货主发起退款
    OTHER(60, "其它");

    RefundStatus(int status, String statusName) {
        this.status = status;
        this.name = statusName;
    }

    public final int status;
    public final String name;

    /**
     * A null or unknown code, e.g. 40, falls back to OTHER rather than failing.
     */
    public static RefundStatus valueOf(Integer status) {
        if  (status == null) return OTHER;
        for (RefundStatus s : values()) {
            if (s.status == status) {
                return s;
            }
        }
        return OTHER;
    }

}
