// Replaces AndroidX Lifecycle (androidx.lifecycle.Lifecycle: addObserver, removeObserver, and its State and Event).
package androidx.lifecycle;

public abstract class Lifecycle {
    public abstract void addObserver(LifecycleObserver observer);

    public abstract void removeObserver(LifecycleObserver observer);

    public enum State {
        DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED
    }

    public enum Event {
        ON_CREATE, ON_START, ON_RESUME, ON_PAUSE, ON_STOP, ON_DESTROY, ON_ANY;

        /** The state an owner is in right after this event. */
        public Lifecycle.State targetState() {
            switch (this) {
                case ON_CREATE:
                case ON_STOP:
                    return Lifecycle.State.CREATED;
                case ON_START:
                case ON_PAUSE:
                    return Lifecycle.State.STARTED;
                case ON_RESUME:
                    return Lifecycle.State.RESUMED;
                case ON_DESTROY:
                    return Lifecycle.State.DESTROYED;
                default:
                    throw new IllegalArgumentException(this + " has no target state");
            }
        }

        /** The event that moves an owner up out of the state, or null. */
        public static Event upFrom(Lifecycle.State state) {
            switch (state) {
                case INITIALIZED:
                    return ON_CREATE;
                case CREATED:
                    return ON_START;
                case STARTED:
                    return ON_RESUME;
                default:
                    return null;
            }
        }

        /** The event that moves an owner down out of the state, or null. */
        public static Event downFrom(Lifecycle.State state) {
            switch (state) {
                case CREATED:
                    return ON_DESTROY;
                case STARTED:
                    return ON_STOP;
                case RESUMED:
                    return ON_PAUSE;
                default:
                    return null;
            }
        }
    }
}
