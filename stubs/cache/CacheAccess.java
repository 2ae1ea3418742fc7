// Replaces an unidentified cache interface implemented by io.sentry.internal.debugmeta.MultiPurposeDelegate (its methods are not in the code).
package cache;

public interface CacheAccess {
}
