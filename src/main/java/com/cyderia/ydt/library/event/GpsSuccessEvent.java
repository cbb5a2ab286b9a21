package com.cyderia.ydt.library.event;

/**
 * A location fix arrived; the order hall may refresh its start place.
 */
public class GpsSuccessEvent {
}
