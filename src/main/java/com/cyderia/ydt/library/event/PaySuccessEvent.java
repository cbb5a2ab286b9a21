package com.cyderia.ydt.library.event;

/**
 * The WeChat payment reported success.
 */
public class PaySuccessEvent {
}
