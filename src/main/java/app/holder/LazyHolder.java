package app.holder;

import android.content.Context;

import java.util.concurrent.CopyOnWriteArraySet;

public final class LazyHolder {
    public final Object factory;
    public volatile Object value;

    public LazyHolder() {
        this.factory = new CopyOnWriteArraySet();
        // Built without a factory, the holder's value is its own set.
        this.value = this.factory;
    }

    public Object get(Context ctx) {
        // Double-checked lazy creation through the factory.
        if (this.value == null) {
            // Locking on the holder means the factory runs once per holder while it returns
            // non-null; a null result is tried again on the next call.
            synchronized (this) {
                if (this.value == null) {
                    this.value = ((io.sentry.android.core.util.AndroidEvaluator) this.factory).evaluate(ctx);
                }
            }
        }
        return this.value;
    }

    public LazyHolder(io.sentry.android.core.util.AndroidEvaluator factory) {
        value = null;
        this.factory = factory;
    }
}
