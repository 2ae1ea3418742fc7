// Replaces Sentry's Platform (io.sentry.util.Platform).
package io.sentry.util;

public final class Platform {
    public static final boolean isAndroid = String.valueOf(System.getProperty("java.vendor")).contains("The Android Project");

    private Platform() {
    }
}
