// Replaces local_auth_android's pigeon enum AuthResultCode.
package app.messages;

public enum TypeCode {
    SUCCESS(0),
    FAILURE(1),
    ERROR_ALREADY_IN_PROGRESS(2),
    ERROR_NO_ACTIVITY(3),
    ERROR_NOT_FRAGMENT_ACTIVITY(4),
    ERROR_NOT_AVAILABLE(5),
    ERROR_NOT_ENROLLED(6),
    ERROR_LOCKED_OUT_TEMPORARILY(7),
    ERROR_LOCKED_OUT_PERMANENTLY(8);

    /** The Kotlin companion. */
    public static final class Companion {
    }

    public static final Companion INSTANCE = new Companion();

    public final int code;

    TypeCode(int code) {
        this.code = code;
    }
}
