package bridge;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

/**
 * Process-wide static state. state is a singleton map, so put on it throws; work posted to
 * handler runs on the main thread.
 */
public abstract class SessionState {
    public static Object requestToken;
    public static boolean ready;
    public static Map cachedState;
    public static long cachedAt;
    public static final Map state;
    public static final Handler handler;
    public static final ArrayList pendingResults = new ArrayList();

    static {
        Map singletonMap = Collections.singletonMap("state", "unknown");
        state = singletonMap;
        handler = new Handler(Looper.getMainLooper());
    }
}
