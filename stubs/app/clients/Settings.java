// Replaces Play services' GoogleApi.Settings (com.google.android.gms.common.api.GoogleApi.Settings).
package app.clients;

public final class Settings {
    public static final Settings DEFAULT = new Settings();

    private Settings() {
    }
}
