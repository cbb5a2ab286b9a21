/*
 * Maps integer deposit status codes to constants, each carrying a display label in the name field,
 * which is separate from the enum's name().
 */
package com.cyderia.ydt.library.model;

public enum DepositStatus {
    PAYING(0, "司机付款中"),
    PAY_FAILED(10, "司机支付失败"),
    PAY_SUCCESS(20, "司机支付完成"),
    RECEIVED(30, "货主收款完成"),
    REFUND(40, "已退款给司机");

    public final int status;
    public final String name;

    DepositStatus(int status, String name) {
        this.status = status;
        this.name = name;
    }

    /**
     * Overloads the built-in valueOf(String), which still throws on an unknown name. This version
     * falls back to PAYING for null or an unknown code such as 15.
     */
    public static DepositStatus valueOf(Integer status) {
        if (status == null) return PAYING;
        DepositStatus[] values = values();
        for (DepositStatus s : values) {
            if (s.status == status) return s;
        }
        return PAYING;
    }

}
