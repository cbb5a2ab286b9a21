/*
 * Pairs each trade status code with a display label, and ALL with code -1 stands for the total in
 * TradeListData's counts. valueOf(Integer) falls back to TO_PAY for null or an unknown code, so 7
 * gives TO_PAY.
 */
package com.cyderia.ydt.library.model;

/**
 * 交易状态
 *
 */
public enum TradeStatus {
    ALL(-1, "全部"),
    TO_PAY(0, "待支付"),
    PAID(1, "已支付"),
    FINISHED(2, "已完结"),
    REFUND(3, "已退款"),
    CLOSED(4, "已关闭");

    public final int status;
    public final String name;

    TradeStatus(int status, String name) {
        this.status = status;
        this.name = name;
    }

    public static TradeStatus valueOf(Integer status) {
        if (status == null) {
            return TO_PAY;
        }

        for (TradeStatus state : TradeStatus.values()) {
            if (state.status == status) {
                return state;
            }
        }

        return TO_PAY;
    }
}
