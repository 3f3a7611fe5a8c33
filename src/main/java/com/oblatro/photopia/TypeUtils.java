/*
 * Reflection helpers for primitives: mapping a primitive Class to its wrapper class, and testing
 * whether a Type is a primitive Class.
 */
package com.oblatro.photopia;

import java.lang.reflect.Type;

public final class TypeUtils {

    // 将基本类型映射到它们的包装形式，例如将Integer映射到Integer，将int映射到Integer等等
    @SuppressWarnings("unchecked")
    public static <T> Class<T> wrapPrimitive(Class<T> type) {
        if (type == int.class) {
            return (Class<T>) Integer.class;
        } else if (type == float.class) {
            return (Class<T>) Float.class;
        } else if (type == byte.class) {
            return (Class<T>) Byte.class;
        } else if (type == double.class) {
            return (Class<T>) Double.class;
        } else if (type == long.class) {
            return (Class<T>) Long.class;
        } else if (type == char.class) {
            return (Class<T>) Character.class;
        } else if (type == boolean.class) {
            return (Class<T>) Boolean.class;
        } else if (type == short.class) {
            return (Class<T>) Short.class;
        } else if (type == void.class) {
            // void.class maps to Void.class, so every primitive Class object has a result here.
            return (Class<T>) Void.class;
        } else {
            // Non-primitive classes, including wrappers such as Integer.class, come back
            // unchanged, so wrapping twice is harmless.
            return type;
        }
    }

    /**
     * 判断给定的Type对象是否属于基本类型
     */
    public static boolean isPrimitiveType(Type type) {
        if (type instanceof Class<?>) {
            Class<?> clazz = (Class<?>) type;
            return clazz.isPrimitive();
        }
        // Parameterized, generic-array and other non-Class Types always return false.
        return false;
    }
}
