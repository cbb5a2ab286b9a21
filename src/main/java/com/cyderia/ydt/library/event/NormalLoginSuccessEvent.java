package com.cyderia.ydt.library.event;

/**
 * A phone or account login finished.
 */
public class NormalLoginSuccessEvent {
}
