package com.cyderia.core.listener;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * Wraps a listener written inside a screen so that its callbacks are dropped once that screen is
 * gone (activity finishing or destroyed, fragment no longer added); a late reply then touches no
 * dead views.
 */
public class ViewListenerProxy {

    @SuppressWarnings("unchecked")
    public static <T> T proxy(final T listener) {
        if (listener == null || listener.getClass().getInterfaces().length == 0) {
            return listener;
        }
        return (T) Proxy.newProxyInstance(listener.getClass().getClassLoader(), listener.getClass().getInterfaces(),
                new InvocationHandler() {
                    @Override
                    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                        if (method.getDeclaringClass() == Object.class) {
                            return method.invoke(listener, args);
                        }
                        if (isGone(listener)) {
                            return null;
                        }
                        try {
                            return method.invoke(listener, args);
                        } catch (InvocationTargetException e) {
                            throw e.getCause();
                        }
                    }
                });
    }

    /**
     * Walks the chain of enclosing instances to the first screen and asks whether it is gone.
     */
    private static boolean isGone(Object listener) {
        Object owner = listener;
        for (int depth = 0; owner != null && depth < 8; depth++) {
            if (owner instanceof Activity) {
                Activity activity = (Activity) owner;
                return activity.isFinishing() || activity.isDestroyed();
            }
            if (owner instanceof Fragment) {
                return !((Fragment) owner).isAdded();
            }
            owner = outer(owner);
        }
        return false;
    }

    private static Object outer(Object inner) {
        for (Field field : inner.getClass().getDeclaredFields()) {
            if (field.isSynthetic() && field.getName().startsWith("this$")) {
                try {
                    field.setAccessible(true);
                    return field.get(inner);
                } catch (IllegalAccessException e) {
                    return null;
                }
            }
        }
        return null;
    }
}
