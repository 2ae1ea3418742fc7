// Replaces Tink's AesGcmSivParameters (key size in bytes and output-prefix variant).
package keyformats;

public final class KeyFormat {
    public final int keySizeBytes;

    /**
     * Tink takes only 16 or 32 bytes; unchecked here, variant dropped.
     */
    public KeyFormat(Integer keySizeBytes, FormatVariant variant) {
        this.keySizeBytes = keySizeBytes;
    }
}
