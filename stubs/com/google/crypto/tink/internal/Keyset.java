// Replaces Tink's Keyset proto: the primary key id and the keys' material by id.
package com.google.crypto.tink.internal;

import java.util.Map;

public final class Keyset {
    public final int primaryKeyId;
    public final Map<Integer, byte[]> keys;

    public Keyset(int primaryKeyId, Map<Integer, byte[]> keys) {
        this.primaryKeyId = primaryKeyId;
        this.keys = keys;
    }
}
