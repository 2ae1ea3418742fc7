// Replaces Sentry's Stack.StackItem (io.sentry.Stack$StackItem), used as a type only.
package io.sentry;

public final class StackItem {
}
