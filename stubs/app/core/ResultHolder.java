// Replaces Play services' pending-result holder of a connection (com.google.android.gms.common.api.internal.zaad).
package app.core;

public final class ResultHolder {
}
