package com.oblatro.photopia;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import org.json.alipay.a;

/**
 * Converts a JSON array into a Set.
 */
public final class SetJsonConverter implements com.alipay.sdk.m.e.i {

    @Override
    public final boolean a(Class<?> cls) {
        return Set.class.isAssignableFrom(cls);
    }

    @Override
    public final Object a(Object value, Type type) {
        // Only the exact class a is accepted; subclasses and other types give null. value must not
        // be null.
        if (!value.getClass().equals(a.class)) {
            return null;
        }
        a jsonArray = (a) value;
        // A HashSet drops duplicate elements and array order.
        Collection collection = new HashSet();
        Type elementType = Object.class;
        // Raw Set types deserialize elements as Object.
        if (type instanceof ParameterizedType) {
            elementType = ((ParameterizedType) type).getActualTypeArguments()[0];
        }
        for (int i = 0; i < jsonArray.a(); i++) {
            collection.add(com.alipay.sdk.m.e.e.a(jsonArray.a(i), elementType));
        }

        return collection;
    }
}
