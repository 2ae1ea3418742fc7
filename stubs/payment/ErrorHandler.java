// Replaces flutter_poolakey's PaymentActivity failure handlers.
package payment;

import callbacks.Receiver;
import ir.cafebazaar.flutter_poolakey.PaymentActivity;

public class ErrorHandler {
    private final PaymentActivity activity;

    public ErrorHandler(PaymentActivity activity, int kind) {
        this.activity = activity;
    }

    /** Answers Dart's pending purchase call with the error once, then closes the activity. */
    public void handle(Throwable error) {
        Receiver result = PaymentActivity.B.result;
        PaymentActivity.B.result = null;
        if (result != null) {
            result.error("PURCHASE_FAILED", error.toString(), null);
        }
        activity.finish();
    }
}
