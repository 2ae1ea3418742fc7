// Replaces an unidentified cache interface implemented by io.sentry.internal.debugmeta.c_2 (its methods are not in the code).
package cache;

public interface CacheAccess {
}
