// Replaces flutter_secure_storage's per-call options (FlutterSecureStorageConfig).
package app.plugin;

import java.util.Map;

public class PluginOptions {
    public final String preferencesName;
    public final String keyPrefix;
    /** The cipher kind for androidx.lifecycle.MultiPurposeCallback.createStorageCipher: 8 AES-CBC, 9 AES-GCM, 0 the default cipher. */
    public final int cipherKind;

    public PluginOptions(Map<?, ?> options) {
        Object name = options.get("sharedPreferencesName");
        Object prefix = options.get("preferencesKeyPrefix");
        Object algorithm = options.get("storageCipherAlgorithm");
        preferencesName = name instanceof String && !((String) name).isEmpty() ? (String) name : "FlutterSecureStorage";
        keyPrefix = prefix instanceof String && !((String) prefix).isEmpty() ? (String) prefix : "flutter_secure_storage";
        cipherKind = "AES_CBC_PKCS7Padding".equals(algorithm) ? 8 : "AES_GCM_NoPadding".equals(algorithm) ? 9 : 0;
    }
}
