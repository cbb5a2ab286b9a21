package com.cyderia.ydt.library.event;

/**
 * The waybill lists and details reload.
 */
public class WaybillUpdateEvent {
}
