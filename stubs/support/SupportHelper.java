// Replaces a merged library class: billing raw-data-to-purchase mapping and the emoji span factory.
package support;

public class SupportHelper {
    /** Billing role (Poolakey's RawDataToPurchaseInfo): one purchase from the store's JSON data and its signature. */
    public static purchase.PurchaseInfo purchaseOf(String purchaseData, String signature) throws org.json.JSONException {
        org.json.JSONObject json = new org.json.JSONObject(purchaseData);
        return new purchase.PurchaseInfo(json.optString("orderId"), json.optString("purchaseToken"),
                json.optString("developerPayload"), json.optString("packageName"), json.optInt("purchaseState"),
                json.optLong("purchaseTime"), json.optString("productId"), purchaseData, signature);
    }
}
