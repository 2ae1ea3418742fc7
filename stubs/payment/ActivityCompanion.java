// Replaces flutter_poolakey's PaymentActivity companion, which keeps Dart's pending purchase call.
package payment;

import callbacks.Receiver;

public class ActivityCompanion {
    /** Dart's pending purchase result, answered once. */
    public Receiver result;
}
