// Replaces Sentry's application-info flags helper (ApplicationInfoFlags on API 33+).
package compat;

public final class PackageInfoFlags {
    private PackageInfoFlags() {
    }

    /** No flags; an int works with getApplicationInfo on every API level. */
    public static int applicationInfoFlags() {
        return 0;
    }
}
