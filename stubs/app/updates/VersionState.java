// Replaces the store update SDK's UpdateResult.NeedUpdate (the newer version code).
package app.updates;

public final class VersionState extends app.events.SessionEvent {
    public final long version;

    public VersionState(long version) {
        this.version = version;
    }
}
