// Replaces Play services' Api.ClientKey (com.google.android.gms.common.api.Api.ClientKey); render.RenderConfig points here.
package app.keys;

public final class ClientKey {
}
