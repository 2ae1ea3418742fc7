// Replaces an unidentified cache source type of the merged class io.sentry.internal.debugmeta.MultiPurposeDelegate (kind 11).
package cache;

public interface CacheSource {
}
