package app.solvetra.tasks;

/** An event handed to an {@link EventDispatcher}'s listeners (task 0). */
public final class Event {
    public final Object payload;

    public Event(Object payload) {
        this.payload = payload;
    }
}
