// Replaces an unused static holder type of the merged class io.sentry.internal.debugmeta.c_2.
package support;

public class SharedState {
}
