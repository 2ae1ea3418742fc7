// Replaces tape's ObjectQueue (io.sentry.cache.tape.ObjectQueue): h is add.
package io.sentry.cache.tape;

import java.io.IOException;

public abstract class ObjectQueue {
    public abstract void h(Object entry) throws IOException;
}
