package com.cyderia.ydt.library.event;

/**
 * The shipper of an order was called from the order; it may earn a reward.
 */
public class PhoneRewardEvent {
    public String orderId;

    public PhoneRewardEvent(String orderId) {
        this.orderId = orderId;
    }
}
