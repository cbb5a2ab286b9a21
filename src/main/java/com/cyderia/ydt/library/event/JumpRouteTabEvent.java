package com.cyderia.ydt.library.event;

/**
 * Asks the main screen to show the route tab.
 */
public class JumpRouteTabEvent {
}
