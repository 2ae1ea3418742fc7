// Replaces appcompat's ActivityRecreator.LifecycleCheckCallbacks (watches the activity being recreated).
package recreation;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class LifecycleCheckCallbacks implements Application.ActivityLifecycleCallbacks {
    /** The token of the activity being recreated, set on the main thread. */
    public Object token;
    public Activity activity;
    public boolean started;
    public boolean destroyed;

    public LifecycleCheckCallbacks(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityCreated(Activity created, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity started) {
        if (started == activity) {
            this.started = true;
        }
    }

    @Override
    public void onActivityResumed(Activity resumed) {
    }

    @Override
    public void onActivityPaused(Activity paused) {
    }

    @Override
    public void onActivityStopped(Activity stopped) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity saved, Bundle outState) {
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
