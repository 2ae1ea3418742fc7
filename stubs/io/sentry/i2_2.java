// Replaces Sentry's Scope.IWithPropagationContext (obfuscated io.sentry.i2_2): accept(PropagationContext) is a.
package io.sentry;

public interface i2_2 {
    void a(app.support.ScopeSnapshot propagationContext);
}
