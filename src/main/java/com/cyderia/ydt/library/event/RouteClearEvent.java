package com.cyderia.ydt.library.event;

/**
 * The last route was deleted.
 */
public class RouteClearEvent {
}
