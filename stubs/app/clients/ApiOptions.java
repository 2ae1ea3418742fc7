// Replaces Play services' Api.ApiOptions (com.google.android.gms.common.api.Api.ApiOptions).
package app.clients;

public interface ApiOptions {
}
