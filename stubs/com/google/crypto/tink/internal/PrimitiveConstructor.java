// Replaces Tink's PrimitiveConstructor (internal.PrimitiveConstructor): its key class a and primitive class b.
package com.google.crypto.tink.internal;

import java.util.function.Function;

public final class PrimitiveConstructor {
    public final Class<?> a;
    public final Class<?> b;

    public PrimitiveConstructor(Class<?> keyClass, Class<?> primitiveClass, Function<Object, Object> builder) {
        this.a = keyClass;
        this.b = primitiveClass;
    }
}
