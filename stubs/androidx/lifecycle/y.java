// Replaces AndroidX LifecycleRegistry (androidx.lifecycle.LifecycleRegistry).
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/** Keeps the owner's state in {@code d} and brings every observer through the same events, in order. */
public class y extends o {
    public Lifecycle.State d = Lifecycle.State.INITIALIZED;
    private final v owner;
    private final Map<u_2, Lifecycle.State> observers = new LinkedHashMap<>();

    public y(v owner) {
        this.owner = owner;
    }

    @Override
    public void a(u_2 observer) {
        Lifecycle.State initial = d == Lifecycle.State.DESTROYED ? Lifecycle.State.DESTROYED : Lifecycle.State.INITIALIZED;
        if (observers.containsKey(observer)) {
            return;
        }
        observers.put(observer, initial);
        sync(observer);
    }

    @Override
    public void b(u_2 observer) {
        observers.remove(observer);
    }

    /** handleLifecycleEvent: moves the owner to the state after the event. */
    public void handleLifecycleEvent(m_2 event) {
        d = event.targetState();
        for (u_2 observer : new ArrayList<>(observers.keySet())) {
            sync(observer);
        }
        if (d == Lifecycle.State.DESTROYED) {
            observers.clear();
        }
    }

    private void sync(u_2 observer) {
        while (observers.containsKey(observer)) {
            Lifecycle.State state = observers.get(observer);
            int cmp = state.compareTo(d);
            m_2 event = cmp < 0 ? m_2.upFrom(state) : cmp > 0 ? m_2.downFrom(state) : null;
            if (event == null) {
                return;
            }
            observers.put(observer, event.targetState());
            if (observer instanceof t_2) {
                ((t_2) observer).e(owner, event);
            }
        }
    }
}
