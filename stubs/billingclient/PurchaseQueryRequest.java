// Replaces Poolakey's purchase query request (QueryFunctionRequest).
package billingclient;

import android.os.Bundle;

import app.vending.VendingServiceProxy;
import kotlin.jvm.functions.Function2;

public class PurchaseQueryRequest {
    /** "inapp" or "subs". */
    public final Object itemType;
    /** (type, continuation token) -> one page of owned purchases. */
    public final Object fetcher;
    public final PurchaseQueryListener listener;

    public PurchaseQueryRequest(String itemType, Function2<String, String, Bundle> fetcher, PurchaseQueryListener listener) {
        this.itemType = itemType;
        this.fetcher = fetcher;
        this.listener = listener;
    }

    /** A request that pages through the billing service's getPurchases for this package. */
    public PurchaseQueryRequest(String itemType, VendingServiceProxy service, String packageName, PurchaseQueryListener listener) {
        this(itemType, (type, token) -> service.getPurchases(packageName, type, token), listener);
    }
}
