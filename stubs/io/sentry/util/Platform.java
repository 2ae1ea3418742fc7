// Replaces Sentry's Platform (io.sentry.util.Platform): a is isAndroid.
package io.sentry.util;

public final class Platform {
    public static final boolean a = String.valueOf(System.getProperty("java.vendor")).contains("The Android Project");

    private Platform() {
    }
}
