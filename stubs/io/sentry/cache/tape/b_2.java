// Replaces tape's InMemoryObjectQueue (io.sentry.cache.tape.InMemoryObjectQueue).
package io.sentry.cache.tape;

import java.util.ArrayDeque;
import java.util.Deque;

public final class b_2 extends f_2 {
    private final Deque<Object> entries = new ArrayDeque<>();

    @Override
    public synchronized void h(Object entry) {
        entries.addLast(entry);
    }
}
