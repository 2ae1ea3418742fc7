// Replaces an unidentified Sentry-internal value (obfuscated io.sentry.l4_2), used as a type only.
package io.sentry;

public final class l4_2 {
}
