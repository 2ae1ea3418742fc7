// Replaces Poolakey's PurchaseQueryCallback.
package billingclient;

import java.util.List;

public interface PurchaseQueryListener {
    void querySucceeded(List<?> purchases);

    void queryFailed(Throwable error);
}
