package com.cyderia.ydt.library.event;

/**
 * A route was added.
 */
public class RouteAddEvent {
}
