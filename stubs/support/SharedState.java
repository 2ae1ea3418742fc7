// Replaces an unused static holder type of the merged class io.sentry.internal.debugmeta.MultiPurposeDelegate.
package support;

public class SharedState {
}
