// Replaces Poolakey's PurchaseInfo.
package purchase;

public class PurchaseInfo {
    public final String orderId;
    public final String purchaseToken;
    public final String payload;
    public final String packageName;
    public final int purchaseState;
    public final long purchaseTime;
    public final String productId;
    public final String originalJson;
    public final String dataSignature;

    public PurchaseInfo(String orderId, String purchaseToken, String payload, String packageName, int purchaseState,
            long purchaseTime, String productId, String originalJson, String dataSignature) {
        this.orderId = orderId;
        this.purchaseToken = purchaseToken;
        this.payload = payload;
        this.packageName = packageName;
        this.purchaseState = purchaseState;
        this.purchaseTime = purchaseTime;
        this.productId = productId;
        this.originalJson = originalJson;
        this.dataSignature = dataSignature;
    }
}
