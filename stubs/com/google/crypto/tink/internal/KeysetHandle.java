// Replaces Tink's KeysetHandle (holds one keyset).
package com.google.crypto.tink.internal;

import keys.KeyMaterial;

public final class KeysetHandle implements KeyMaterial {
    public final Keyset keyset;

    public KeysetHandle(Keyset keyset) {
        this.keyset = keyset;
    }

    /** Keyset check: there must be keys, and the primary key id must be among them. */
    public static void validateKeyset(Keyset keyset) {
        if (keyset.keys.isEmpty()) {
            throw new IllegalArgumentException("keyset must contain at least one key");
        }
        // Key status is not checked here; Tink also requires the primary key to be enabled.
        if (!keyset.keys.containsKey(keyset.primaryKeyId)) {
            throw new IllegalArgumentException("keyset doesn't contain a valid primary key");
        }
    }
}
