// Replaces Sentry's CacheUtils (io.sentry.cache.CacheUtils).
package io.sentry.cache;

import io.sentry.SentryOptions;

import java.io.File;

public final class CacheUtils {
    private CacheUtils() {
    }

    /** The named directory under the options' cache dir (created if missing), or null without a cache dir. */
    public static File ensureCacheDir(SentryOptions options, String dirName) {
        String cacheDirPath = options.getCacheDirPath();
        if (cacheDirPath == null) {
            return null;
        }
        File dir = new File(cacheDirPath, dirName);
        dir.mkdirs();
        return dir;
    }
}
