package com.cyderia.ydt.library.common.util;

/**
 * Makes a value on demand.
 */
public interface Supplier<T> {
    T get();
}
