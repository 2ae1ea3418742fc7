// Replaces the answer type of an unidentified Sentry callback (io.sentry.u3_2), used as a type only.
package app.requests;

public class ScopeResponse {
}
