// Replaces Poolakey's product-details request (GetSkuDetailFunctionRequest).
package app.query;

import app.listener.DetailsListener;
import purchase.PurchaseType;

import java.util.List;

public class DetailsQuery {
    public final DetailsListener listener;
    public final List<String> itemIds;
    public final PurchaseType productType;

    public DetailsQuery(PurchaseType productType, List<String> itemIds, DetailsListener listener) {
        this.productType = productType;
        this.itemIds = itemIds;
        this.listener = listener;
    }
}
