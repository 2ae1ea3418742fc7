// Replaces Tink's AesGcmSivParameters.Variant.
package keyformats;

public enum FormatVariant {
    TINK,
    CRUNCHY,
    NO_PREFIX
}
