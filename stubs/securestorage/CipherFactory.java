// Replaces flutter_secure_storage's storage-cipher factory for a cipher unlocked by biometric authentication.
package securestorage;

import android.content.Context;

import ciphers.StorageCipher;

import javax.crypto.Cipher;

public interface CipherFactory {
    StorageCipher createStorageCipher(Context context, Cipher unlockedCipher) throws Exception;
}
