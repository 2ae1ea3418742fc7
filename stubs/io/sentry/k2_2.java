// Replaces an unidentified Sentry interface (obfuscated io.sentry.k2_2) that androidx.lifecycle.MultiPurposeCallback implements.
package io.sentry;

public interface k2_2 {
    Object f();
}
