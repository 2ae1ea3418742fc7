// Replaces Sentry's IScope (io.sentry.IScope; obfuscated io.sentry.n0_2 is pointed at it).
package io.sentry;

public interface IScope {
}
