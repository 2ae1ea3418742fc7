// Replaces Poolakey's purchase-query result posts (QueryFunction).
package tasks;

import billingclient.PurchaseQueryRequest;

import java.util.List;

public class TaggedTask implements Runnable {
    private final Object first;
    private final int kind;
    private final Object second;

    /** 2: (purchases, request) answers them; 3: (request, error) reports the failure. */
    public TaggedTask(Object first, int kind, Object second) {
        this.first = first;
        this.kind = kind;
        this.second = second;
    }

    @Override
    public void run() {
        if (kind == 2) {
            ((PurchaseQueryRequest) second).listener.querySucceeded((List<?>) first);
        } else {
            ((PurchaseQueryRequest) first).listener.queryFailed((Throwable) second);
        }
    }
}
