// Replaces Flutter's FlutterFragmentActivity (io.flutter.embedding.android.FlutterFragmentActivity) with AndroidX ComponentActivity's parts.
package embedding;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import activity.ResultRegistry;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import contracts.ResultContract;
import engine.Engine;

/**
 * Owns the lifecycle registry (moved as the activity moves), the activity-result registry and the
 * engine; onCreate adds the engine fragment, creates the engine and calls configureFlutterEngine once.
 */
public class EngineActivity extends Activity implements LifecycleOwner {
    public static final String FRAGMENT_TAG = "flutter_fragment";

    public final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);
    public final AtomicInteger requestCounter = new AtomicInteger();
    public final ResultRegistry resultRegistry = new ResultRegistry() {
        @Override
        protected void onLaunch(int requestCode, ResultContract contract, Intent input) {
            startActivityForResult(contract.createIntent(EngineActivity.this, input), requestCode);
        }
    };
    public EngineFragment engineFragment;
    public Engine engine;
    private final FragmentHost fragments = new FragmentHost();

    /** Replaces the FragmentManager lookup. */
    public static final class FragmentHost {
        private final List<EngineFragment> added = new ArrayList<>();

        public Object findByTag(String tag) {
            for (EngineFragment fragment : added) {
                if (tag.equals(fragment.tag)) {
                    return fragment;
                }
            }
            return null;
        }
    }

    public FragmentHost fragmentManager() {
        return fragments;
    }

    @Override
    public LifecycleRegistry getLifecycle() {
        return lifecycleRegistry;
    }

    /** Called once the engine exists, before Dart runs; plugins and channels are registered here. */
    public void configureFlutterEngine(Engine engine) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host starts empty in each new activity, so unlike a restored FragmentManager this
        // always makes a new fragment.
        EngineFragment fragment = (EngineFragment) fragments.findByTag(FRAGMENT_TAG);
        if (fragment == null) {
            fragment = new EngineFragment(FRAGMENT_TAG);
            fragments.added.add(fragment);
        }
        engineFragment = fragment;
        engine = new Engine(getApplicationContext());
        configureFlutterEngine(engine);
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START);
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
    }

    @Override
    protected void onPause() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        super.onPause();
    }

    @Override
    protected void onStop() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        // Only the base call; FlutterFragmentActivity also hands the intent to its fragment.
        super.onNewIntent(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultRegistry.dispatchResult(requestCode, resultCode, data)) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
