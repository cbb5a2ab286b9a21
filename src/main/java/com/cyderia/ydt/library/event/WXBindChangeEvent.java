package com.cyderia.ydt.library.event;

/**
 * The WeChat binding of the user changed.
 */
public class WXBindChangeEvent {
}
