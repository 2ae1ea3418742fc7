// Replaces Sentry's IScope (io.sentry.IScope).
package io.sentry;

public interface IScope {
}
