// Replaces AndroidX LifecycleRegistry (androidx.lifecycle.LifecycleRegistry).
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/** Keeps the owner's state in {@code currentState} and brings every observer through the same events, in order. */
public class LifecycleRegistry extends Lifecycle {
    public Lifecycle.State currentState = Lifecycle.State.INITIALIZED;
    private final LifecycleOwner owner;
    private final Map<LifecycleObserver, Lifecycle.State> observers = new LinkedHashMap<>();

    public LifecycleRegistry(LifecycleOwner owner) {
        this.owner = owner;
    }

    @Override
    public void addObserver(LifecycleObserver observer) {
        Lifecycle.State initial = currentState == Lifecycle.State.DESTROYED ? Lifecycle.State.DESTROYED : Lifecycle.State.INITIALIZED;
        if (observers.containsKey(observer)) {
            return;
        }
        observers.put(observer, initial);
        sync(observer);
    }

    @Override
    public void removeObserver(LifecycleObserver observer) {
        observers.remove(observer);
    }

    /** handleLifecycleEvent: moves the owner to the state after the event. */
    public void handleLifecycleEvent(Lifecycle.Event event) {
        currentState = event.targetState();
        for (LifecycleObserver observer : new ArrayList<>(observers.keySet())) {
            sync(observer);
        }
        if (currentState == Lifecycle.State.DESTROYED) {
            observers.clear();
        }
    }

    private void sync(LifecycleObserver observer) {
        while (observers.containsKey(observer)) {
            Lifecycle.State state = observers.get(observer);
            int cmp = state.compareTo(currentState);
            Lifecycle.Event event = cmp < 0 ? Lifecycle.Event.upFrom(state) : cmp > 0 ? Lifecycle.Event.downFrom(state) : null;
            if (event == null) {
                return;
            }
            observers.put(observer, event.targetState());
            // Only LifecycleEventObserver gets events here, while AndroidX also adapts
            // DefaultLifecycleObserver.
            if (observer instanceof LifecycleEventObserver) {
                ((LifecycleEventObserver) observer).onStateChanged(owner, event);
            }
        }
    }
}
