package com.cyderia.ydt.library.event;

/**
 * The route tab was selected.
 */
public class RouteTabSelectEvent {
}
