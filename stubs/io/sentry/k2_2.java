// Replaces an unidentified Sentry interface that androidx.lifecycle.MultiPurposeCallback implements.
package io.sentry;

public interface k2_2 {
    Object f();
}
