package com.cyderia.ydt.library.event;

/**
 * The order lists reload.
 */
public class OrderRefreshEvent {
}
