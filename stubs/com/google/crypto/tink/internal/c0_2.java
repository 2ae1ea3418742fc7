// Replaces Tink's PrimitiveRegistry (constructors and wrappers by index).
package com.google.crypto.tink.internal;

import java.util.HashMap;
import java.util.Map;

public final class c0_2 {
    /** Primitive constructors by {@link b0_2}. */
    public final Map<Object, Object> a;
    /** Primitive wrappers by primitive class. */
    public final Map<Object, Object> b;

    public c0_2(Map<?, ?> constructors, Map<?, ?> wrappers) {
        this.a = new HashMap<>(constructors);
        this.b = new HashMap<>(wrappers);
    }
}
