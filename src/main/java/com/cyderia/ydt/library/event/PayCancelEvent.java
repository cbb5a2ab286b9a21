package com.cyderia.ydt.library.event;

/**
 * The WeChat payment was cancelled by the user.
 */
public class PayCancelEvent {
}
