package com.cyderia.ydt.library.event;

/**
 * A route was deleted and others remain.
 */
public class RouteDeleteEvent {
}
