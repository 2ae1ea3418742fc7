// Replaces flutter_secure_storage's StorageCipherGCMImplementation (AES/GCM/NoPadding).
package ciphers;

import android.content.Context;

import common.CipherOptions;

import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.spec.GCMParameterSpec;

public class AlternateStorageCipher extends StorageCipher {
    public AlternateStorageCipher(Context context, CipherOptions options) throws Exception {
        this(context, options, "aes_gcm_key");
    }

    protected AlternateStorageCipher(Context context, CipherOptions options, String keyName) throws Exception {
        super(context, options, keyName);
    }

    @Override
    protected String transformation() {
        return "AES/GCM/NoPadding";
    }

    @Override
    protected int ivSize() {
        return 12;
    }

    @Override
    protected AlgorithmParameterSpec parameters(byte[] iv) {
        return new GCMParameterSpec(128, iv);
    }
}
