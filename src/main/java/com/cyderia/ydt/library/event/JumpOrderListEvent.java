package com.cyderia.ydt.library.event;

/**
 * Asks the main screen to show the order hall tab.
 */
public class JumpOrderListEvent {
}
