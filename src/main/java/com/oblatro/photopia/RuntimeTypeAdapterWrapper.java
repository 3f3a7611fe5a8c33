package com.oblatro.photopia;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.ReflectiveTypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

/**
 * Gson type adapter that always reads with the adapter for the declared type, but on write may
 * switch to the adapter for the value's actual class, so subclass fields get written. write
 * compares the declared type with getRuntimeType and, when they differ, asks the Gson instance for
 * the runtime adapter. It still keeps the declared adapter when only the runtime adapter is
 * reflective.
 */
public final class RuntimeTypeAdapterWrapper<T> extends TypeAdapter<T> {

    public final TypeAdapter<T> delegate;
    public final Gson gson;
    public final Type type;

    public RuntimeTypeAdapterWrapper(Gson gson, TypeAdapter<T> delegate, Type type) {
        this.gson = gson;
        this.delegate = delegate;
        this.type = type;
    }

    @Override
    public T read(JsonReader in) throws IOException {
        return delegate.read(in);
    }

    @Override
    public void write(JsonWriter out, T value) throws IOException {
        TypeAdapter<T> toWrite = delegate;
        Type runtimeType = getRuntimeType(this.type, value);
        // This compares identity. getRuntimeType returns the same Type unless it substitutes
        // value.getClass(). For example, declared Animal with a Dog value switches to Dog's
        // adapter, while an Animal value keeps the delegate.
        if (runtimeType != this.type) {
            TypeAdapter<T> runtimeTypeAdapter = (TypeAdapter<T>) gson.getAdapter(TypeToken.get(runtimeType));
            if (runtimeTypeAdapter instanceof ReflectiveTypeAdapterFactory.Adapter) {
                if (!(toWrite instanceof ReflectiveTypeAdapterFactory.Adapter)) {
                    // A non-reflective adapter for the declared type wins over a reflective one for the runtime type
                    runtimeTypeAdapter = delegate;
                }
            }
            toWrite = runtimeTypeAdapter;
        }
        toWrite.write(out, value);
    }

    /**
     * Finds a compatible runtime type if it is more specific
     */
    public final Type getRuntimeType(Type type, Object value) {
        // Null values keep the declared type. Only raw classes, Object and type variables are
        // replaced; parameterized and wildcard types never are.
        if (value != null && (type == Object.class || type instanceof TypeVariable<?> || type instanceof Class<?>)) {
            type = value.getClass();
        }
        return type;
    }
}
