// Replaces Flutter's FlutterFragment (io.flutter.embedding.android.FlutterFragment).
package embedding;

public class EngineFragment {
    /** Replaces FlutterActivityAndFragmentDelegate. */
    public static final class Delegate {
        /** True when the engine came from the host or a cache rather than being created here. */
        public boolean engineInjected;
    }

    public final Delegate delegate = new Delegate();
    public final String tag;

    public EngineFragment(String tag) {
        this.tag = tag;
    }
}
