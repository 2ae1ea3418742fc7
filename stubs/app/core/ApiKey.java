// Replaces Play services' ApiKey (com.google.android.gms.common.api.internal.ApiKey): the key of one API's connection.
package app.core;

public final class ApiKey {
}
