// Replaces Tink's PrimitiveConstructor (internal.PrimitiveConstructor): builds a primitive of class b from a key of class a.
package com.google.crypto.tink.internal;

import java.util.function.Function;

public final class y {
    public final Class<?> a;
    public final Class<?> b;
    private final Function<Object, Object> builder;

    public y(Class<?> keyClass, Class<?> primitiveClass, Function<Object, Object> builder) {
        this.a = keyClass;
        this.b = primitiveClass;
        this.builder = builder;
    }

    public Object c(Object key) {
        return builder.apply(key);
    }
}
