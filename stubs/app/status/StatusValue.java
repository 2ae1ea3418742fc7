// Replaces Poolakey's billing failure exceptions (missing data, ResultNotOkayException, SubsNotSupportedException).
package app.status;

public class StatusValue extends Exception {
    /** 0: the answer lacks its data; 1: the store answered not OK; 2: subscriptions not supported. */
    public final int code;

    public StatusValue(int code) {
        super(code == 0 ? "Missing data from the received result"
                : code == 1 ? "Failed to receive response from Bazaar" : "Subscription is not supported");
        this.code = code;
    }
}
