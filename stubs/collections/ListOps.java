// Replaces kotlin.collections.CollectionsKt.toList and joinToString$default (renamed Kotlin helpers).
package collections;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ListOps {
    private ListOps() {
    }

    public static List copy(Collection items) {
        return kotlin.collections.CollectionsKt.toList(items);
    }

    /** joinToString with Kotlin's default mask: bit 1 separator, 2 prefix, 4 postfix, 32 transform default. */
    public static String join(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix,
            Function1 transform, int mask) {
        return kotlin.collections.CollectionsKt.joinToString(items,
                (mask & 1) != 0 || separator == null ? ", " : separator,
                (mask & 2) != 0 || prefix == null ? "" : prefix,
                (mask & 4) != 0 || postfix == null ? "" : postfix,
                -1, "...", (mask & 32) != 0 ? null : transform);
    }
}
