/*
 * Pairs a PaymentParam prepay payload with a trade number string; both are mutable package-private
 * fields with getters and setters.
 */
package com.cyderia.ydt.library.model;

public class PaymentParamData {
    PaymentParam prePay;
    String tradeNo;

    public PaymentParam getPrePay() {
        return prePay;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public void setPrePay(PaymentParam prePay) {
        this.prePay = prePay;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }
}
