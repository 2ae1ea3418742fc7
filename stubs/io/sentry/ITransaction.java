// Replaces Sentry's ITransaction (io.sentry.ITransaction), used as a type and by identity.
package io.sentry;

public interface ITransaction {
}
