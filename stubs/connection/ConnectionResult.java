// Replaces Play services' ConnectionResult (com.google.android.gms.common.ConnectionResult).
package connection;

import android.app.PendingIntent;

public final class ConnectionResult {
    /** 0 success, 4 sign-in required, 10 developer error, ... */
    public final int errorCode;
    public final String message;

    /**
     * The resolution is dropped, unlike Play services, whose ConnectionResult keeps it for
     * getResolution.
     */
    public ConnectionResult(int errorCode, PendingIntent resolution, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    @Override
    public String toString() {
        return "ConnectionResult{statusCode=" + errorCode + ", message=" + message + "}";
    }
}
