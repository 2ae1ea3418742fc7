package androidx.lifecycle;

import android.app.Activity;
import android.os.Bundle;

public final class r_2 extends g_2 {
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        int marker = m0_2.i;
        j0_2.b(activity);
    }
}
