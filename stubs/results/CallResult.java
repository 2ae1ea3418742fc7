// Replaces Flutter's PlatformViewsChannel.PlatformViewBufferResized (run = the new buffer size) and a fragment-callback call with no body (fail).
package results;

public interface CallResult {
    void run(int width, int height);

    /** The stripped FragmentLifecycleCallbacks call: no callbacks are kept in this build, so nothing is told. */
    static void fail() {
    }
}
