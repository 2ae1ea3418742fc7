// Replaces flutter_secure_storage's StorageCipher18Implementation (AES/CBC with PKCS#7 padding, 16-byte IV).
package legacy;

import android.content.Context;

import ciphers.StorageCipher;
import common.CipherOptions;

import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.spec.IvParameterSpec;

public class LegacyStorageCipher extends StorageCipher {
    public LegacyStorageCipher(Context context, CipherOptions options) throws Exception {
        super(context, options, "aes_cbc_key");
    }

    @Override
    protected String transformation() {
        // The JDK names PKCS#7 padding for 16-byte blocks PKCS5Padding.
        return "AES/CBC/PKCS5Padding";
    }

    @Override
    protected int ivSize() {
        return 16;
    }

    @Override
    protected AlgorithmParameterSpec parameters(byte[] iv) {
        return new IvParameterSpec(iv);
    }
}
