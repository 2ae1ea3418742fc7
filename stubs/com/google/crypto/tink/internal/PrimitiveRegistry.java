// Replaces Tink's PrimitiveRegistry (constructors and wrappers by index).
package com.google.crypto.tink.internal;

import java.util.HashMap;
import java.util.Map;

public final class PrimitiveRegistry {
    /** Primitive constructors by {@link PrimitiveConstructorIndex}. */
    public final Map<Object, Object> primitiveConstructorMap;
    /** Primitive wrappers by primitive class. */
    public final Map<Object, Object> primitiveWrapperMap;

    public PrimitiveRegistry(Map<?, ?> constructors, Map<?, ?> wrappers) {
        this.primitiveConstructorMap = new HashMap<>(constructors);
        this.primitiveWrapperMap = new HashMap<>(wrappers);
    }
}
