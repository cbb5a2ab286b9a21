package com.cyderia.ydt.library.event;

/**
 * A goods order was cancelled.
 */
public class GoodsOrderCancelEvent {
}
