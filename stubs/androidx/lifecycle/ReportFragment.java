// Replaces AndroidX ReportFragment (injectIfNeededIn and its per-activity LifecycleCallbacks, API 29+) and ReportFragment.Companion.
package androidx.lifecycle;

import android.app.Activity;

/** Sends an activity's lifecycle events to its registry when the activity is a lifecycle owner. */
public final class ReportFragment extends EmptyActivityLifecycleCallbacks {
    /** injectIfNeededIn: registers the event reporter on the activity. */
    public static void injectIfNeededIn(Activity activity) {
        // This registers callbacks only, on any API level, while AndroidX also adds a fragment and
        // uses callbacks from API 29.
        activity.registerActivityLifecycleCallbacks(new ReportFragment());
    }

    private static void dispatch(Activity activity, Lifecycle.Event event) {
        if (activity instanceof LifecycleOwner) {
            ((LifecycleOwner) activity).getLifecycle().handleLifecycleEvent(event);
        }
    }

    @Override
    public void onActivityPostCreated(Activity activity, android.os.Bundle savedInstanceState) {
        dispatch(activity, Lifecycle.Event.ON_CREATE);
    }

    @Override
    public void onActivityPostStarted(Activity activity) {
        dispatch(activity, Lifecycle.Event.ON_START);
    }

    @Override
    public void onActivityPostResumed(Activity activity) {
        dispatch(activity, Lifecycle.Event.ON_RESUME);
    }

    @Override
    public void onActivityPrePaused(Activity activity) {
        dispatch(activity, Lifecycle.Event.ON_PAUSE);
    }

    @Override
    public void onActivityPreStopped(Activity activity) {
        dispatch(activity, Lifecycle.Event.ON_STOP);
    }

    @Override
    public void onActivityPreDestroyed(Activity activity) {
        dispatch(activity, Lifecycle.Event.ON_DESTROY);
    }

    /** ReportFragment.Companion: read only to load ReportFragment before it is injected. */
    public static final class Companion {
        public static int i;
    }
}
