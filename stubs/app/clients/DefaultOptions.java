// Replaces Play services' Api.ApiOptions.NoOptions (com.google.android.gms.common.api.Api.ApiOptions.NoOptions).
package app.clients;

public final class DefaultOptions implements ApiOptions {
    public static final DefaultOptions INSTANCE = new DefaultOptions();

    private DefaultOptions() {
    }
}
