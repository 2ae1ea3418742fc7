// Replaces Sentry's Objects.requireNonNull (io.sentry.util.Objects).
package checks;

public final class Preconditions {
    private Preconditions() {
    }

    public static <T> T requireNonNull(T value, String message) {
        if (value == null) {
            throw new IllegalArgumentException(message);
        }
        return value;
    }
}
