package com.cyderia.ydt.library.event;

/**
 * Asks the main screen to open the membership page.
 */
public class IGotoVipPageEvent {
}
