// Replaces Poolakey's SecurityCheck.Enable (local signature check with the store's RSA public key).
package billing;

public class SignedVerification {
    /** Base64 of the X.509-encoded RSA public key. */
    public final String publicKey;

    public SignedVerification(String publicKey) {
        this.publicKey = publicKey;
    }
}
