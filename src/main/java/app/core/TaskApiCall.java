package app.core;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

/**
 * An operation that runs on a client.
 */
public abstract class TaskApiCall {
    /**
     * Identifies the feature; it is set once at construction.
     */
    public final int featureId;

    public TaskApiCall(int featureId) {
        this.featureId = featureId;
    }

    /**
     * Run this on the specified client.
     *
     * @param client The client to run on.
     */
    public abstract void execute(ApiConnection client) throws DeadObjectException;

    public abstract void complete(ResultHolder result, boolean success);

    public abstract void failWithException(Exception ex);

    public abstract void failWith(Status status);

    public abstract boolean isSupported(ApiConnection client);

    public abstract connection.Feature[] getFeatures(ApiConnection client);

    /**
     * Status 19 carries the exception's simple class name and message, for example
     * "DeadObjectException: null".
     */
    public static Status statusFromException(RemoteException e) {
        return new Status(19, e.getClass().getSimpleName() + ": " + e.getLocalizedMessage(), null, null);
    }
}
