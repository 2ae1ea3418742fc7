// Replaces Poolakey's PaymentConfiguration.
package billing;

public class BillingConfig {
    /** A {@link SignedVerification} makes purchase queries keep only correctly signed purchases. */
    public final Object verification;

    public BillingConfig(Object verification) {
        this.verification = verification;
    }
}
