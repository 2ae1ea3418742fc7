// Replaces Tink's AesSivParameters (key size in bytes and output-prefix variant).
package keyspecs;

public final class KeySpecParameters {
    /**
     * Tink takes only 32, 48 or 64 bytes; both arguments are ignored here.
     */
    public KeySpecParameters(Integer keySizeBytes, SpecVariant variant) {
    }
}
