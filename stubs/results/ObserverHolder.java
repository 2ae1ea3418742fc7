// Replaces AndroidX ActivityResultRegistry.LifecycleContainer.
package results;

import java.util.ArrayList;

import androidx.lifecycle.LifecycleRegistry;

public final class ObserverHolder {
    public final LifecycleRegistry lifecycle;
    public final ArrayList<ResultObserver> observers = new ArrayList<>();

    public ObserverHolder(LifecycleRegistry lifecycle) {
        this.lifecycle = lifecycle;
    }

    public void clear() {
        for (ResultObserver observer : observers) {
            lifecycle.removeObserver(observer);
        }
        observers.clear();
    }
}
