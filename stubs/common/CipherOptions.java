// Replaces flutter_secure_storage's key cipher (RSA key in the Android Keystore); the RSA pair is kept in this process's memory.
package common;

import android.content.Context;

import java.security.GeneralSecurityException;
import java.security.Key;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/** Wraps and unwraps the storage ciphers' AES keys with RSA/ECB/PKCS1Padding, or with a cipher unlocked by authentication. */
public class CipherOptions {
    /**
     * Unlike the Android Keystore, which keeps the pair across restarts, this map loses it when
     * the process ends, so keys wrapped in an earlier process cannot be unwrapped in a later one.
     */
    private static final Map<String, KeyPair> KEYSTORE = new HashMap<>();
    /** The preferences file that keeps the wrapped keys. */
    public final String keyPreferences;
    private final KeyPair pair;
    private final Cipher unlocked;

    public CipherOptions(Context context) throws GeneralSecurityException {
        String alias = context.getPackageName() + ".FlutterSecureStoragePluginKey";
        synchronized (KEYSTORE) {
            KeyPair existing = KEYSTORE.get(alias);
            if (existing == null) {
                KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
                generator.initialize(2048);
                existing = generator.generateKeyPair();
                KEYSTORE.put(alias, existing);
            }
            pair = existing;
        }
        keyPreferences = "FlutterSecureKeyStorage";
        unlocked = null;
    }

    /** The unlocked cipher encrypts a new key or decrypts a stored one; its keys are kept apart from the RSA-wrapped ones. */
    public CipherOptions(Cipher unlocked) {
        pair = null;
        this.unlocked = unlocked;
        keyPreferences = "FlutterSecureKeyStorageBiometric";
    }

    public byte[] wrap(Key key) throws GeneralSecurityException {
        if (unlocked != null) {
            return unlocked.doFinal(key.getEncoded());
        }
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.WRAP_MODE, pair.getPublic());
        return cipher.wrap(key);
    }

    public Key unwrap(byte[] wrapped, String algorithm) throws GeneralSecurityException {
        if (unlocked != null) {
            return new SecretKeySpec(unlocked.doFinal(wrapped), algorithm);
        }
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.UNWRAP_MODE, pair.getPrivate());
        return cipher.unwrap(wrapped, algorithm, Cipher.SECRET_KEY);
    }
}
