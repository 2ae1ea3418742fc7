// Replaces appcompat's ActivityRecreator.LifecycleCheckCallbacks (watches the activity being recreated).
package recreation;

public final class LifecycleCheckCallbacks extends androidx.lifecycle.EmptyActivityLifecycleCallbacks {
    /** The token of the activity being recreated, set on the main thread. */
    public Object token;
}
