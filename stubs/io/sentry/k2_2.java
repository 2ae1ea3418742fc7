// Replaces an unidentified Sentry interface (obfuscated io.sentry.k2_2) that w_2 implements.
package io.sentry;

public interface k2_2 {
    Object f();
}
