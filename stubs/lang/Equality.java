// Replaces kotlin.jvm.internal.Intrinsics.areEqual (renamed Kotlin helper).
package lang;

public final class Equality {
    private Equality() {
    }

    public static boolean areEqual(Object a, Object b) {
        return kotlin.jvm.internal.Intrinsics.areEqual(a, b);
    }
}
