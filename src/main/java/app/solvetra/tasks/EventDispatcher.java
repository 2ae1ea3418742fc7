package app.solvetra.tasks;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

import listeners.Listener;

/** Delivers events to its listeners on its executor (task 0 hands an event over). */
public final class EventDispatcher {
    /** Read by task 0 only to make sure the class is initialized. */
    public static int initMarker;
    public final Executor executor;
    public final List<Listener> listeners = new CopyOnWriteArrayList<>();

    public EventDispatcher(Executor executor) {
        this.executor = executor;
    }
}
