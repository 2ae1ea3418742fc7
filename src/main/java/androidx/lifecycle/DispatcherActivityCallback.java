package androidx.lifecycle;

import android.app.Activity;
import android.os.Bundle;

public final class DispatcherActivityCallback extends EmptyActivityLifecycleCallbacks {
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        int marker = ReportFragment.Companion.i;
        ReportFragment.injectIfNeededIn(activity);
    }
}
