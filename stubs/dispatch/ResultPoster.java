// Replaces Poolakey's main-thread executor (PoolakeyThread / MainThread).
package dispatch;

import android.os.Handler;
import android.os.Looper;

/** Posts billing results to the main thread. */
public class ResultPoster {
    private final Handler handler = new Handler(Looper.getMainLooper());

    public void post(Runnable task) {
        handler.post(task);
    }
}
