// Replaces Poolakey's service connection (BillingConnection) holding its trial-check and product-details functions.
package app.billing;

import com.google.crypto.tink.internal.f0_2;

public class BillingBinding {
    /** Trial-check function: {@code i} is the Activity, {@code j} the main-thread poster. */
    public final io.sentry.internal.debugmeta.MultiPurposeDelegate trialHost;
    /** Product-details function: {@code i} is the Activity, {@code j} the main-thread poster. */
    public final f0_2 detailsHost;

    public BillingBinding(io.sentry.internal.debugmeta.MultiPurposeDelegate trialHost, f0_2 detailsHost) {
        this.trialHost = trialHost;
        this.detailsHost = detailsHost;
    }
}
