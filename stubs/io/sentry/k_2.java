// Replaces an unidentified Sentry-internal receiver that TaskRunnable 4 hands an l4_2 to.
package io.sentry;

public interface k_2 {
    void g(l4_2 value);
}
