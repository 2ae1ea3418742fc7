// Replaces Play services' GoogleApiAvailability (DEFAULT = getInstance()).
package support;

public class DefaultConfig {
    public static final DefaultConfig DEFAULT = new DefaultConfig();
}
