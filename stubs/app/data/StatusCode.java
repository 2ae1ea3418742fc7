// Replaces shared_preferences_android's pigeon enum StringListLookupResultType.
package app.data;

public enum StatusCode {
    PLATFORM_ENCODED(0),
    JSON_ENCODED(1),
    UNEXPECTED_STRING(2);

    /** The Kotlin companion. */
    public static final class Companion {
    }

    public static final Companion INSTANCE = new Companion();

    public final int code;

    StatusCode(int code) {
        this.code = code;
    }
}
