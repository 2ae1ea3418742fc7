// Replaces androidx.collection's SimpleArrayMap (String keys; callers lock).
package app.store;

import java.util.HashMap;

public class KeyedStore {
    private final HashMap<String, Object> map;

    public KeyedStore(int capacity) {
        this.map = new HashMap<>(Math.max(capacity, 4));
    }

    public Object get(String key) {
        return map.get(key);
    }

    public Object remove(String key) {
        return map.remove(key);
    }
}
