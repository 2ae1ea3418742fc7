// Replaces Tink's internal keyset accessor (the keyset behind a keyset handle).
package com.google.crypto.tink.internal;

import keys.KeyMaterial;

public interface e_2 {
    e0_2 d(KeyMaterial keysetHandle);
}
