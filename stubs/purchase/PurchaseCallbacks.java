// Replaces Poolakey's purchase-flow callbacks built by flutter_poolakey's PaymentActivity.
package purchase;

import payment.PaymentFlow;

public class PurchaseCallbacks {
    public final PaymentFlow owner;

    public PurchaseCallbacks(PaymentFlow owner) {
        this.owner = owner;
    }
}
