package com.cyderia.ydt.library.event;

/**
 * Asks the login screen to switch to phone and SMS login.
 */
public class ChangePhoneLoginEvent {
}
