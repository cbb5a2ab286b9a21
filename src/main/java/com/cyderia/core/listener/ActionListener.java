package com.cyderia.core.listener;

/**
 * Result of one action, delivered on the main thread.
 */
public interface ActionListener<T> extends ErrorListener {
    void onSuccess(T data);
}
