// Replaces Poolakey's PurchaseType.
package purchase;

public enum PurchaseType {
    IN_APP("inapp"),
    SUBSCRIPTION("subs");

    public final String type;

    PurchaseType(String type) {
        this.type = type;
    }
}
