// Replaces Sentry's Scope.IWithPropagationContext (obfuscated io.sentry.IWithPropagationContext): accept(PropagationContext) is a.
package io.sentry;

public interface IWithPropagationContext {
    void a(app.support.ScopeSnapshot propagationContext);
}
