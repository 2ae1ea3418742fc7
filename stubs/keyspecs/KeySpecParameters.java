// Replaces Tink's AesSivParameters (key size in bytes and output-prefix variant).
package keyspecs;

public final class KeySpecParameters {
    public final int keySizeBytes;
    public final SpecVariant variant;

    public KeySpecParameters(Integer keySizeBytes, SpecVariant variant) {
        this.keySizeBytes = keySizeBytes;
        this.variant = variant;
    }

    /** Every variant but NO_PREFIX puts a key id in front of the ciphertext. */
    public boolean hasIdRequirement() {
        return variant != SpecVariant.NO_PREFIX;
    }
}
