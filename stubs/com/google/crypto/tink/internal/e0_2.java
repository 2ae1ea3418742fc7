// Replaces Tink's Keyset proto: the primary key id and the keys' material by id.
package com.google.crypto.tink.internal;

import java.util.Map;

public final class e0_2 {
    public final int primaryKeyId;
    public final Map<Integer, byte[]> keys;

    public e0_2(int primaryKeyId, Map<Integer, byte[]> keys) {
        this.primaryKeyId = primaryKeyId;
        this.keys = keys;
    }
}
