// Replaces Sentry's SdkVersion (io.sentry.protocol.SdkVersion), used as a type only.
package io.sentry.protocol;

public final class SdkVersion {
}
