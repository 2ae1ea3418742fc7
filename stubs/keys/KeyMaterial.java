// Replaces Tink's keyset handle type as seen by the keyset accessor.
package keys;

public interface KeyMaterial {
}
