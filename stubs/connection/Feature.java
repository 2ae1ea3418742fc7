// Replaces Play services' Feature (com.google.android.gms.common.Feature); app.features.Feature points here.
package connection;

public final class Feature {
    /**
     * Name and version are dropped, unlike Play services, whose Feature returns them.
     */
    public Feature(String name, long version) {
    }
}
