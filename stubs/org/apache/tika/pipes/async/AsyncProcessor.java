// Replaces Apache Tika's AsyncProcessor (its input-counting thread body).
package org.apache.tika.pipes.async;

import org.apache.tika.pipes.pipesiterator.TotalCounter;

public final class AsyncProcessor {
    /** Counts the iterator's inputs. */
    public static void countInputs(AsyncProcessor processor, TotalCounter counter) {
        counter.startTotalCount();
    }
}
