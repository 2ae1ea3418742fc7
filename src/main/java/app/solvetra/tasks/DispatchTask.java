package app.solvetra.tasks;

import listeners.Listener;

/** Runs on the dispatcher's executor: gives the event's payload to each listener in order. */
public final class DispatchTask implements Runnable {
    private final Event event;
    private final EventDispatcher dispatcher;

    public DispatchTask(Event event, EventDispatcher dispatcher) {
        this.event = event;
        this.dispatcher = dispatcher;
    }

    @Override
    public void run() {
        for (Listener listener : dispatcher.listeners) {
            listener.onEvent(event.payload);
        }
    }
}
