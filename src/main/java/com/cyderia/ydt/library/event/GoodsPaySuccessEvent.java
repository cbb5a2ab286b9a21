package com.cyderia.ydt.library.event;

/**
 * A goods order was paid.
 */
public class GoodsPaySuccessEvent {
}
