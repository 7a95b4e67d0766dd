// Stand-in for blankj utilcode's ReflectUtils (reflect, field, get only); not the real library.
package com.blankj.utilcode.util;

import java.lang.reflect.Field;

public final class ReflectUtils {

    private final Object object;

    private ReflectUtils(Object object) {
        this.object = object;
    }

    public static ReflectUtils reflect(Object object) {
        return new ReflectUtils(object);
    }

    /** The named field's value, looked up in the object's class and its superclasses. */
    public ReflectUtils field(String name) {
        for (Class<?> type = object.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                return new ReflectUtils(field.get(object));
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
        // A missing field gives a plain RuntimeException here, whereas blankj's ReflectUtils
        // throws its own ReflectException.
        throw new RuntimeException(new NoSuchFieldException(name));
    }

    @SuppressWarnings("unchecked")
    public <T> T get() {
        return (T) object;
    }
}
