package com.cyderia.ydt.common.helper;

import com.johan.view.finder.ViewFinder;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * What the base screens do for their subclasses: fill the @Auto fields and create the view
 * finder their type argument names.
 */
public class InjectHelper {

    public static void inject(Object host) {
        for (Class<?> type = host.getClass(); type != null && type != Object.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                if (field.getAnnotation(Auto.class) == null) {
                    continue;
                }
                try {
                    field.setAccessible(true);
                    if (field.get(host) == null) {
                        field.set(host, field.getType().getDeclaredConstructor().newInstance());
                    }
                } catch (Exception e) {
                    throw new IllegalStateException("cannot create @Auto field " + field.getName(), e);
                }
            }
        }
    }

    /**
     * @return a new finder of the class the host's base type is parameterised with
     */
    @SuppressWarnings("unchecked")
    public static <F extends ViewFinder> F createFinder(Object host) {
        for (Class<?> type = host.getClass(); type != null && type != Object.class; type = type.getSuperclass()) {
            Type superType = type.getGenericSuperclass();
            if (superType instanceof ParameterizedType) {
                for (Type argument : ((ParameterizedType) superType).getActualTypeArguments()) {
                    if (argument instanceof Class && ViewFinder.class.isAssignableFrom((Class<?>) argument)) {
                        try {
                            return (F) ((Class<?>) argument).getDeclaredConstructor().newInstance();
                        } catch (Exception e) {
                            throw new IllegalStateException("cannot create " + argument, e);
                        }
                    }
                }
            }
        }
        throw new IllegalStateException("no view finder type on " + host.getClass());
    }
}
