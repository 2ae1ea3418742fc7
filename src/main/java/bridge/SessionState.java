package bridge;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

/**
 * Process-wide static state. STATE_MAP is a singleton map, so put on it throws; work posted to
 * mainHandler runs on the main thread.
 */
public abstract class SessionState {
    public static Object pendingValue;
    public static boolean initialized;
    public static Map extraState;
    public static long lastUpdateTime;
    public static final Map STATE_MAP;
    public static final Handler mainHandler;
    public static final ArrayList listeners = new ArrayList();

    static {
        Map singletonMap = Collections.singletonMap("state", "unknown");
        STATE_MAP = singletonMap;
        mainHandler = new Handler(Looper.getMainLooper());
    }
}
