// Replaces Sentry replay's persistable atomic property (BaseCaptureStrategy.persistableAtomicNullable): a value, b owner, c on-change action.
package io.sentry.android.replay.capture;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BiConsumer;

public final class PersistableAtomicProperty {
    public final AtomicReference<Object> a = new AtomicReference<>();
    public final BaseCaptureStrategy b;
    public final BiConsumer<Object, Object> c;

    public PersistableAtomicProperty(BaseCaptureStrategy owner, BiConsumer<Object, Object> onChange) {
        this.b = owner;
        this.c = onChange;
    }
}
