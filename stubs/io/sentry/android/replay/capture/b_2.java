// Replaces Sentry replay's property-change task (the runInBackground lambda of persistableAtomicNullable): a runs onChange.
package io.sentry.android.replay.capture;

import java.util.function.BiConsumer;

public final class b_2 {
    public final Object previous;
    public final Object value;
    public final Object onChange;

    public b_2(Object previous, Object value, Object onChange, int kind) {
        this.previous = previous;
        this.value = value;
        this.onChange = onChange;
    }

    @SuppressWarnings("unchecked")
    public void a() {
        ((BiConsumer<Object, Object>) onChange).accept(previous, value);
    }
}
