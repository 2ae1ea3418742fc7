// Replaces Tink's KeysetHandle (holds one keyset).
package com.google.crypto.tink.internal;

import keys.KeyMaterial;

public final class h implements KeyMaterial {
    public final e0_2 g;

    public h(e0_2 keyset) {
        this.g = keyset;
    }

    /** Keyset check: there must be keys, and the primary key id must be among them. */
    public static void c0(e0_2 keyset) {
        if (keyset.keys.isEmpty()) {
            throw new IllegalArgumentException("keyset must contain at least one key");
        }
        if (!keyset.keys.containsKey(keyset.primaryKeyId)) {
            throw new IllegalArgumentException("keyset doesn't contain a valid primary key");
        }
    }
}
