// Replaces Tink's merged throw helpers (GeneralSecurityException with a message).
package io.sentry.android.core;

import java.security.GeneralSecurityException;

public final class SecurityExceptions {
    private SecurityExceptions() {
    }

    /** Always throws: the message followed by the value. */
    public static void throwWithValue(Object value, String message) throws GeneralSecurityException {
        throw new GeneralSecurityException(message.concat(String.valueOf(value)));
    }

    /** Always throws a GeneralSecurityException, also from callers that do not declare it. */
    public static void throwUnchecked(String message) {
        SecurityExceptions.<RuntimeException>sneaky(new GeneralSecurityException(message));
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void sneaky(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
