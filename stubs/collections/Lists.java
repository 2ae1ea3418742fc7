// Replaces kotlin.collections.CollectionsKt.listOf(vararg) (renamed Kotlin helper).
package collections;

import java.util.List;

public final class Lists {
    private Lists() {
    }

    public static List of(Object... items) {
        return kotlin.collections.ArraysKt.asList(items);
    }
}
