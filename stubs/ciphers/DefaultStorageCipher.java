// Replaces flutter_secure_storage's default storage cipher: AES/GCM/NoPadding under its own key.
package ciphers;

import android.content.Context;

import common.CipherOptions;

public class DefaultStorageCipher extends AlternateStorageCipher {
    public DefaultStorageCipher(Context context, CipherOptions options) throws Exception {
        super(context, options, "aes_default_key");
    }
}
