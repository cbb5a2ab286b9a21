package com.cyderia.ydt.library.event;

/**
 * An order was shared to WeChat; it may earn a reward.
 */
public class ShareRewardEvent {
    public String orderId;

    public ShareRewardEvent(String orderId) {
        this.orderId = orderId;
    }
}
