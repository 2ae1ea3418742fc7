// Replaces Tink's Prf (pseudo-random function) interface.
package crypto;

public interface PseudoRandomFunction {
    /** The first outputLength bytes of the function's value on data. */
    byte[] compute(byte[] data, int outputLength);
}
