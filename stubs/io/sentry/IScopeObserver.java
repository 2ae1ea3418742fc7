// Replaces Sentry's IScopeObserver (io.sentry.IScopeObserver), with ScopeObserverAdapter's empty defaults.
package io.sentry;

import io.sentry.protocol.Contexts;
import io.sentry.protocol.SentryId;

public interface IScopeObserver {
    default void setTrace(SpanContext spanContext, IScope scope) {
    }

    default void setContexts(Contexts contexts) {
    }

    default void setTransaction(String transaction) {
    }

    default void setReplayId(SentryId replayId) {
    }

    default void addBreadcrumb(Breadcrumb breadcrumb) {
    }
}
