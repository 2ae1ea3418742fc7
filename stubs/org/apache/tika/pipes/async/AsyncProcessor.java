// Replaces Apache Tika's AsyncProcessor (its input-counting thread body).
package org.apache.tika.pipes.async;

import org.apache.tika.pipes.pipesiterator.TotalCounter;

public final class AsyncProcessor {
    /** Inputs counted so far, -1 until counted. */
    public volatile long totalCount = -1;

    /** Counts the iterator's inputs and keeps the total on the processor. */
    public static void c(AsyncProcessor processor, TotalCounter counter) {
        counter.startTotalCount();
        processor.totalCount = counter.getTotalCount();
    }
}
