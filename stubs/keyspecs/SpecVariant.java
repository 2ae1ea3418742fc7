// Replaces Tink's AesSivParameters.Variant.
package keyspecs;

public enum SpecVariant {
    TINK,
    CRUNCHY,
    NO_PREFIX
}
