// Replaces an unidentified Sentry-internal value, used as a type only.
package io.sentry;

public final class l4_2 {
}
