// Replaces tape's InMemoryObjectQueue (io.sentry.cache.tape.InMemoryObjectQueue).
package io.sentry.cache.tape;

import java.util.ArrayDeque;
import java.util.Deque;

public final class InMemoryObjectQueue extends ObjectQueue {
    private final Deque<Object> entries = new ArrayDeque<>();

    @Override
    public synchronized void add(Object entry) {
        entries.addLast(entry);
    }
}
