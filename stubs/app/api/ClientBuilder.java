// Replaces Play services' Api.AbstractClientBuilder (com.google.android.gms.common.api.Api.AbstractClientBuilder); loader.AssetSource points here.
package app.api;

public class ClientBuilder {
}
