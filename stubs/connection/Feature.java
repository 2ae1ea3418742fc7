// Replaces Play services' Feature (com.google.android.gms.common.Feature); app.features.Feature points here.
package connection;

public final class Feature {
    public final String name;
    public final long version;

    public Feature(String name, long version) {
        this.name = name;
        this.version = version;
    }
}
