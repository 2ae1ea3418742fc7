// Replaces a Sentry default that w_2 kind 23 creates lazily (obfuscated io.sentry.s2_2); no members are called.
package io.sentry;

public final class s2_2 {
}
