// Replaces Sentry replay's persistable atomic property (BaseCaptureStrategy.persistableAtomicNullable): its value, owner and on-change action.
package io.sentry.android.replay.capture;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BiConsumer;

public final class PersistableAtomicProperty {
    public final AtomicReference<Object> value = new AtomicReference<>();
    public final BaseCaptureStrategy owner;
    public final BiConsumer<Object, Object> onChange;

    public PersistableAtomicProperty(BaseCaptureStrategy owner, BiConsumer<Object, Object> onChange) {
        this.owner = owner;
        this.onChange = onChange;
    }
}
