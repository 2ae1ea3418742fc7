// Replaces tape's ObjectQueue (io.sentry.cache.tape.ObjectQueue).
package io.sentry.cache.tape;

import java.io.IOException;

public abstract class ObjectQueue {
    public abstract void add(Object entry) throws IOException;
}
