package com.cyderia.ydt.library.event;

/**
 * A location fix arrived; the order detail may recompute its distances.
 */
public class GpsSuccess2Event {
}
