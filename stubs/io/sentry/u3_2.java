// Replaces an unidentified Sentry callback that answers a request with a fixed value.
package io.sentry;

public interface u3_2 {
    Object provide(app.requests.ScopeRequest request);
}
