// Replaces androidx.collection's SimpleArrayMap.
package collection;

public class SimpleMap<K, V> extends java.util.HashMap<K, V> {
}
