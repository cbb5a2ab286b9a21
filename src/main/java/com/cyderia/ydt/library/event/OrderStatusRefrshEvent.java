package com.cyderia.ydt.library.event;

import com.cyderia.ydt.library.model.ESOrder;

/**
 * An order in a list changed (like/unlike); the lists replace the item at position.
 */
public class OrderStatusRefrshEvent {
    private ESOrder esOrder;
    private int position;

    public OrderStatusRefrshEvent(ESOrder esOrder, int position) {
        this.esOrder = esOrder;
        this.position = position;
    }

    public ESOrder getEsOrder() {
        return esOrder;
    }

    public int getPosition() {
        return position;
    }
}
