// Replaces Tink's PrimitiveConstructor (internal.PrimitiveConstructor): its key class and primitive class.
package com.google.crypto.tink.internal;

import java.util.function.Function;

public final class PrimitiveConstructor {
    public final Class<?> keyClass;
    public final Class<?> primitiveClass;

    /**
     * The builder is dropped here; Tink's PrimitiveConstructor keeps it to build primitives.
     */
    public PrimitiveConstructor(Class<?> keyClass, Class<?> primitiveClass, Function<Object, Object> builder) {
        this.keyClass = keyClass;
        this.primitiveClass = primitiveClass;
    }
}
