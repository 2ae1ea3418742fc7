// Replaces appcompat's ActivityRecreator.LifecycleCheckCallbacks (watches the activity being recreated).
package recreation;

import android.app.Activity;

public final class LifecycleCheckCallbacks extends androidx.lifecycle.g_2 {
    /** The token of the activity being recreated, set on the main thread. */
    public Object token;
    public Activity activity;
    public boolean started;
    public boolean destroyed;

    public LifecycleCheckCallbacks(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityStarted(Activity started) {
        if (started == activity) {
            this.started = true;
        }
    }

    /** Once the watched activity is destroyed it is let go. */
    @Override
    public void onActivityDestroyed(Activity gone) {
        if (gone == activity) {
            activity = null;
            destroyed = true;
        }
    }
}
