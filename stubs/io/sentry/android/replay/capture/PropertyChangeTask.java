// Replaces Sentry replay's property-change task (the runInBackground lambda of persistableAtomicNullable): run calls onChange.
package io.sentry.android.replay.capture;

import java.util.function.BiConsumer;

public final class PropertyChangeTask {
    public final Object previous;
    public final Object value;
    public final Object onChange;

    public PropertyChangeTask(Object previous, Object value, Object onChange, int kind) {
        this.previous = previous;
        this.value = value;
        this.onChange = onChange;
    }

    @SuppressWarnings("unchecked")
    public void run() {
        ((BiConsumer<Object, Object>) onChange).accept(previous, value);
    }
}
