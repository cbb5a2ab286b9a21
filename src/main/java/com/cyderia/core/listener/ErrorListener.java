package com.cyderia.core.listener;

/**
 * The failure side every result listener shares.
 */
public interface ErrorListener {
    void onError(int code, String message);
}
