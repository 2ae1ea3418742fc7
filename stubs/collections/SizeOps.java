// Replaces kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10) (renamed Kotlin helper).
package collections;

import java.util.Collection;

public final class SizeOps {
    private SizeOps() {
    }

    public static int sizeOrDefault(Iterable items) {
        return items instanceof Collection ? ((Collection) items).size() : 10;
    }
}
