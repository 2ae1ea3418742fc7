// Replaces Sentry replay's persistable atomic property (BaseCaptureStrategy.persistableAtomicNullable): a value, b owner, c on-change action.
package io.sentry.android.replay.capture;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BiConsumer;

public final class c_2 {
    public final AtomicReference<Object> a = new AtomicReference<>();
    public final e_2 b;
    public final BiConsumer<Object, Object> c;

    public c_2(e_2 owner, BiConsumer<Object, Object> onChange) {
        this.b = owner;
        this.c = onChange;
    }
}
