// Replaces the store update SDK's UpdateResult.AlreadyUpdated.
package app.updates;

public final class CurrentState extends app.events.SessionEvent {
}
