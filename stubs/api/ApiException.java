// Replaces Play services' ApiException (com.google.android.gms.common.api.ApiException).
package api;

import com.google.android.gms.common.api.Status;

public class ApiException extends Exception {
    public final Status status;

    public ApiException(Status status) {
        super(status.h + ": " + (status.i != null ? status.i : ""));
        this.status = status;
    }
}
