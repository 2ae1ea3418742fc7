// Replaces AndroidX ActivityResultRegistry.LifecycleContainer.
package results;

import java.util.ArrayList;

import androidx.lifecycle.y;

public final class ObserverHolder {
    public final y lifecycle;
    public final ArrayList<ResultObserver> observers = new ArrayList<>();

    public ObserverHolder(y lifecycle) {
        this.lifecycle = lifecycle;
    }

    public void clear() {
        for (ResultObserver observer : observers) {
            lifecycle.b(observer);
        }
        observers.clear();
    }
}
