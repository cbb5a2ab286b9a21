package com.cyderia.core.listener;

import rx.functions.Action1;

/**
 * Hands a failed call's throwable to the listener's onError, with code -1 and its message.
 */
public class ErrorAction implements Action1<Throwable> {
    public static final int CODE_EXCEPTION = -1;

    private final ErrorListener listener;

    public ErrorAction(ErrorListener listener) {
        this.listener = listener;
    }

    @Override
    public void call(Throwable throwable) {
        throwable.printStackTrace();
        listener.onError(CODE_EXCEPTION, throwable.getMessage());
    }
}
