// Replaces Poolakey's purchase-query failure posts (QueryFunction).
package billingtasks;

import app.status.StatusValue;
import billingclient.PurchaseQueryRequest;

public class FailureNotice implements Runnable {
    private final PurchaseQueryRequest request;
    private final int reason;

    /** Reason 0: the store answered not OK; 1: the answer lacks its lists. */
    public FailureNotice(PurchaseQueryRequest request, int reason) {
        this.request = request;
        this.reason = reason;
    }

    @Override
    public void run() {
        request.listener.queryFailed(new StatusValue(reason == 0 ? 1 : 0));
    }
}
