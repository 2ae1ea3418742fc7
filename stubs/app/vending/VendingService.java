// Replaces the Bazaar store's in-app billing service interface (Poolakey's IInAppBillingService).
package app.vending;

/** The bound billing service; calls go through {@link VendingServiceProxy}. */
public interface VendingService {
}
