// Replaces Sentry's ScopeCallback (io.sentry.ScopeCallback).
package io.sentry;

public interface ScopeCallback {
    void run(IScope scope);
}
