// Replaces the Bazaar store's billing service (IInAppBillingService proxy): a plain stand-in that answers unpaid.
package app.vending;

import android.os.Bundle;
import android.os.RemoteException;

import java.util.ArrayList;

/**
 * The store app and its billing service are not here, so this stand-in answers as the store does for a
 * user who bought nothing: no purchases, no trial, no product details. Only a test may record a purchase,
 * through {@link #addPurchaseForTest}; no app code calls it.
 */
public class VendingServiceProxy implements VendingService {
    private final ArrayList<String[]> purchases = new ArrayList<>();

    /** Test-only: the store reports this purchase (type "inapp" or "subs") from now on. */
    public void addPurchaseForTest(String type, String productId, String purchaseData, String signature) {
        purchases.add(new String[] {type, productId, purchaseData, signature});
    }

    private static Bundle ok() {
        Bundle bundle = new Bundle();
        bundle.putInt("RESPONSE_CODE", 0);
        return bundle;
    }

    public Bundle getCapabilities() throws RemoteException {
        Bundle bundle = new Bundle();
        bundle.putBoolean("INTENT_TRIAL_SUBSCRIPTION_SUPPORT", true);
        return bundle;
    }

    /** No trial is ever available from the stand-in. */
    public Bundle checkTrial(String packageName) throws RemoteException {
        Bundle bundle = ok();
        bundle.putString("CHECK_TRIAL_SUBSCRIPTION_DATA", "{\"isAvailable\":false,\"trialPeriodDays\":0}");
        return bundle;
    }

    /** The stand-in knows no products, so the details list is empty. */
    public Bundle getItemDetails(String packageName, String type, Bundle params) throws RemoteException {
        Bundle bundle = ok();
        bundle.putStringArrayList("DETAILS_LIST", new ArrayList<>());
        return bundle;
    }

    /** Owned purchases of one type, all on one page (no continuation token). */
    public Bundle getPurchases(String packageName, String type, String continuationToken) {
        ArrayList<String> items = new ArrayList<>();
        ArrayList<String> data = new ArrayList<>();
        ArrayList<String> signatures = new ArrayList<>();
        for (String[] purchase : purchases) {
            if (purchase[0].equals(type)) {
                items.add(purchase[1]);
                data.add(purchase[2]);
                signatures.add(purchase[3]);
            }
        }
        Bundle bundle = ok();
        bundle.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", items);
        bundle.putStringArrayList("INAPP_PURCHASE_DATA_LIST", data);
        bundle.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", signatures);
        return bundle;
    }
}
