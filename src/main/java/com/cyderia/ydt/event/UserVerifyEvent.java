package com.cyderia.ydt.event;

/**
 * The driver verification was submitted; the verification screens close.
 */
public class UserVerifyEvent {
}
