// Replaces local_auth_android's pigeon enum AuthClassification.
package app.messages;

public enum ModeCode {
    WEAK(0),
    STRONG(1);

    /** The Kotlin companion. */
    public static final class Companion {
    }

    public static final Companion INSTANCE = new Companion();

    public final int code;

    ModeCode(int code) {
        this.code = code;
    }
}
