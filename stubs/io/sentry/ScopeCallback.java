// Replaces Sentry's ScopeCallback (io.sentry.ScopeCallback; obfuscated io.sentry.b1_2.e is pointed at run).
package io.sentry;

public interface ScopeCallback {
    void run(IScope scope);
}
