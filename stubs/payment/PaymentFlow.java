// Replaces flutter_poolakey's purchase-flow starter inside PaymentActivity.
package payment;

import ir.cafebazaar.flutter_poolakey.PaymentActivity;

public class PaymentFlow {
    public final PaymentActivity activity;

    public PaymentFlow(PaymentActivity activity) {
        this.activity = activity;
    }
}
