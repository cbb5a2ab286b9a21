package com.cyderia.ydt.library.common.util;

/**
 * Takes one value; used as a callback.
 */
public interface Consumer<T> {
    void accept(T t);
}
