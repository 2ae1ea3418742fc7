// Replaces the lifecycle observer of AndroidX ActivityResultRegistry.register(key, owner, contract, callback).
package results;

import activity.ResultRegistry;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import contracts.ResultContract;

/** ON_START: the callback takes results (and any parked one); ON_STOP: it stops; ON_DESTROY: the key goes. */
public final class ResultObserver implements LifecycleEventObserver {
    private final ResultRegistry registry;
    private final String key;
    private final OutcomeCallback callback;
    private final ResultContract contract;

    public ResultObserver(ResultRegistry registry, String key, OutcomeCallback callback, ResultContract contract) {
        this.registry = registry;
        this.key = key;
        this.callback = callback;
        this.contract = contract;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_START) {
            registry.startDelivery(key, callback, contract);
        } else if (event == Lifecycle.Event.ON_STOP) {
            registry.stopDelivery(key);
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            registry.unregister(key);
        }
    }
}
