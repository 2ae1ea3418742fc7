// Replaces flutter_secure_storage's FlutterSecureStorage: values encrypted by a storage cipher, kept in SharedPreferences.
package securestorage;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import androidx.lifecycle.MultiPurposeCallback;

import app.bridge.ResultRelay;
import app.plugin.PluginOptions;
import ciphers.StorageCipher;
import common.CipherOptions;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class SecureStorage {
    public final Context applicationContext;
    public StorageCipher storageCipher;
    public CipherFactory cipherFactory;
    private SharedPreferences preferences;
    private String prefix;
    private int cipherKind = -1;

    public SecureStorage(Context context) {
        Context application = context.getApplicationContext();
        applicationContext = application != null ? application : context;
        cipherFactory = (appContext, unlocked) -> new MultiPurposeCallback(cipherKind).createStorageCipher(appContext, new CipherOptions(unlocked));
    }

    /** Opens the options' preferences file and builds their storage cipher, then runs the relay (or reports). */
    public void start(PluginOptions options, ResultRelay relay) {
        try {
            preferences = applicationContext.getSharedPreferences(options.preferencesName, Context.MODE_PRIVATE);
            prefix = options.keyPrefix + "_";
            if (storageCipher == null || cipherKind != options.cipherKind) {
                storageCipher = new MultiPurposeCallback(options.cipherKind).createStorageCipher(applicationContext, new CipherOptions(applicationContext));
                cipherKind = options.cipherKind;
            }
        } catch (Exception e) {
            relay.onError(e);
            return;
        }
        relay.onSuccess();
    }

    public void write(String key, String value) throws Exception {
        byte[] encrypted = storageCipher.encrypt(value.getBytes(StandardCharsets.UTF_8));
        preferences.edit().putString(prefix + key, Base64.encodeToString(encrypted, Base64.DEFAULT)).commit();
    }

    public String read(String key) throws Exception {
        String stored = preferences.getString(prefix + key, null);
        return stored == null ? null : decode(stored);
    }

    private String decode(String stored) throws Exception {
        return new String(storageCipher.decrypt(Base64.decode(stored, Base64.DEFAULT)), StandardCharsets.UTF_8);
    }

    public boolean containsKey(String key) {
        return preferences.contains(prefix + key);
    }

    public void delete(String key) {
        preferences.edit().remove(prefix + key).commit();
    }

    /** Every value under this prefix, keyed without the prefix. */
    public Map<String, String> readAll() throws Exception {
        Map<String, String> all = new HashMap<>();
        for (Map.Entry<String, ?> entry : preferences.getAll().entrySet()) {
            if (entry.getKey().startsWith(prefix) && entry.getValue() instanceof String) {
                all.put(entry.getKey().substring(prefix.length()), decode((String) entry.getValue()));
            }
        }
        return all;
    }

    public void deleteAll() {
        SharedPreferences.Editor editor = preferences.edit();
        for (String key : preferences.getAll().keySet()) {
            if (key.startsWith(prefix)) {
                editor.remove(key);
            }
        }
        editor.commit();
    }
}
