// Replaces Poolakey's PurchaseInfo.
package purchase;

public class PurchaseInfo {
    public final String productId;

    public PurchaseInfo(String orderId, String purchaseToken, String payload, String packageName, int purchaseState,
            long purchaseTime, String productId, String originalJson, String dataSignature) {
        // Only productId is kept; Poolakey's PurchaseInfo keeps every argument.
        this.productId = productId;
    }
}
