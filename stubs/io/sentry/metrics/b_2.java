// Replaces a Sentry metrics default that androidx.lifecycle.MultiPurposeCallback creates lazily; no members are called.
package io.sentry.metrics;

public final class b_2 {
}
