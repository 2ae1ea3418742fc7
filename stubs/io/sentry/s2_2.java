// Replaces a Sentry default that androidx.lifecycle.MultiPurposeCallback kind 23 creates lazily; no members are called.
package io.sentry;

public final class s2_2 {
}
