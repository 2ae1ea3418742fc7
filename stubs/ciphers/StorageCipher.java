// Replaces flutter_secure_storage's StorageCipher: AES on the JDK's javax.crypto, its key wrapped by the key cipher and kept in preferences.
package ciphers;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import common.CipherOptions;

import java.security.Key;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/** Output is IV then ciphertext; each encryption draws a fresh IV. */
public abstract class StorageCipher {
    private static final SecureRandom RANDOM = new SecureRandom();
    private final Key secretKey;

    protected StorageCipher(Context context, CipherOptions keyCipher, String keyName) throws Exception {
        secretKey = loadOrCreateKey(context.getSharedPreferences(keyCipher.keyPreferences, Context.MODE_PRIVATE), keyCipher, keyName);
    }

    private static Key loadOrCreateKey(SharedPreferences preferences, CipherOptions keyCipher, String keyName) throws Exception {
        String stored = preferences.getString(keyName, null);
        if (stored != null) {
            return keyCipher.unwrap(Base64.decode(stored, Base64.DEFAULT), "AES");
        }
        byte[] raw = new byte[16];
        RANDOM.nextBytes(raw);
        Key key = new SecretKeySpec(raw, "AES");
        preferences.edit().putString(keyName, Base64.encodeToString(keyCipher.wrap(key), Base64.DEFAULT)).commit();
        return key;
    }

    protected abstract String transformation();

    protected abstract int ivSize();

    protected abstract AlgorithmParameterSpec parameters(byte[] iv);

    public byte[] encrypt(byte[] input) throws Exception {
        byte[] iv = new byte[ivSize()];
        RANDOM.nextBytes(iv);
        Cipher cipher = Cipher.getInstance(transformation());
        cipher.init(Cipher.ENCRYPT_MODE, secretKey, parameters(iv));
        byte[] payload = cipher.doFinal(input);
        byte[] out = Arrays.copyOf(iv, iv.length + payload.length);
        System.arraycopy(payload, 0, out, iv.length, payload.length);
        return out;
    }

    public byte[] decrypt(byte[] input) throws Exception {
        int ivSize = ivSize();
        Cipher cipher = Cipher.getInstance(transformation());
        cipher.init(Cipher.DECRYPT_MODE, secretKey, parameters(Arrays.copyOf(input, ivSize)));
        return cipher.doFinal(input, ivSize, input.length - ivSize);
    }
}
