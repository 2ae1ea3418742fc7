// Replaces Poolakey's product-details failure posts (GetSkuDetailFunction).
package app.details;

import app.listener.DetailsListener;
import app.status.StatusValue;

public class DetailsFailure implements Runnable {
    private final int reason;
    private final DetailsListener listener;

    /** Reason 0: no details list in the answer; 1: the store answered not OK. */
    public DetailsFailure(int reason, DetailsListener listener) {
        this.reason = reason;
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.failed(new StatusValue(reason));
    }
}
