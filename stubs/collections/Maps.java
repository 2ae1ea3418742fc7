// Replaces kotlin.collections.MapsKt.mapOf(pairs) and first value (renamed Kotlin helper).
package collections;

import java.util.LinkedHashMap;
import java.util.Map;

import tuples.ValuePair;

public final class Maps {
    private Maps() {
    }

    /** Keeps insertion order, as Kotlin's mapOf does; a later pair with the same key wins. */
    public static Map mapOf(ValuePair... pairs) {
        LinkedHashMap map = new LinkedHashMap(Math.max(16, pairs.length * 2));
        for (ValuePair pair : pairs) {
            map.put(pair.first, pair.second);
        }
        return map;
    }

    /** First value in iteration order; throws NoSuchElementException for an empty map. */
    public static Object firstValue(Map map) {
        return kotlin.collections.CollectionsKt.first(map.values());
    }
}
