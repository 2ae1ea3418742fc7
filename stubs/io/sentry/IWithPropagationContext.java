// Replaces Sentry's Scope.IWithPropagationContext (io.sentry.Scope$IWithPropagationContext).
package io.sentry;

public interface IWithPropagationContext {
    void accept(app.support.ScopeSnapshot propagationContext);
}
