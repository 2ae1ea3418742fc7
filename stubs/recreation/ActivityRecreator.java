// Replaces appcompat's ActivityRecreator (its reflective handles on ActivityThread).
package recreation;

import java.lang.reflect.Method;

public final class ActivityRecreator {
    /** ActivityThread.performStopActivity(IBinder, boolean, String), or null where it is missing. */
    public static final Method performStopWithReason = find(true);
    /** ActivityThread.performStopActivity(IBinder, boolean), or null where it is missing. */
    public static final Method performStop = find(false);

    private ActivityRecreator() {
    }

    private static Method find(boolean withReason) {
        try {
            Class<?> thread = Class.forName("android.app.ActivityThread");
            Method method = withReason
                    ? thread.getDeclaredMethod("performStopActivity", android.os.IBinder.class, boolean.class, String.class)
                    : thread.getDeclaredMethod("performStopActivity", android.os.IBinder.class, boolean.class);
            method.setAccessible(true);
            return method;
        } catch (Throwable t) {
            return null;
        }
    }
}
