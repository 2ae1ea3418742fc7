// Replaces Apache Tika's TotalCounter (a pipes iterator that can count its inputs).
package org.apache.tika.pipes.pipesiterator;

public interface TotalCounter {
    void startTotalCount();
}
