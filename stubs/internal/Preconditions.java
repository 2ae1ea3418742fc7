// Replaces Play services' Preconditions (com.google.android.gms.common.internal.Preconditions).
package internal;

public final class Preconditions {
    private Preconditions() {
    }

    public static Object checkNotNull(Object reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }
}
