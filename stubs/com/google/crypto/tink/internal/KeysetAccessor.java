// Replaces Tink's internal keyset accessor (the keyset behind a keyset handle).
package com.google.crypto.tink.internal;

import keys.KeyMaterial;

public interface KeysetAccessor {
    Keyset getKeyset(KeyMaterial keysetHandle);
}
