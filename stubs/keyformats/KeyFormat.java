// Replaces Tink's AesGcmSivParameters (key size in bytes and output-prefix variant).
package keyformats;

public final class KeyFormat {
    public final int keySizeBytes;
    public final FormatVariant variant;

    public KeyFormat(Integer keySizeBytes, FormatVariant variant) {
        this.keySizeBytes = keySizeBytes;
        this.variant = variant;
    }

    /** Every variant but NO_PREFIX puts a key id in front of the ciphertext. */
    public boolean hasIdRequirement() {
        return variant != FormatVariant.NO_PREFIX;
    }
}
