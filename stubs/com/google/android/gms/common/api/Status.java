// Replaces Play services' Status (com.google.android.gms.common.api.Status).
package com.google.android.gms.common.api;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import connection.ConnectionResult;

/**
 * Equality is by reference here; Play services' Status compares code, message, intent and
 * connection result.
 */
public final class Status implements Parcelable {
    /** Status code: 0 success, 15 timeout, 16 canceled, 17 API not connected, 19 remote exception. */
    public final int statusCode;
    public final String statusMessage;
    public final PendingIntent pendingIntent;
    public final ConnectionResult connectionResult;

    public Status(int statusCode, String statusMessage, PendingIntent pendingIntent, ConnectionResult connectionResult) {
        this.statusCode = statusCode;
        this.statusMessage = statusMessage;
        this.pendingIntent = pendingIntent;
        this.connectionResult = connectionResult;
    }

    @Override
    public String toString() {
        return "Status{statusCode=" + statusCode + ", message=" + statusMessage + "}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(statusCode);
        out.writeString(statusMessage);
        out.writeParcelable(pendingIntent, flags);
        out.writeInt(connectionResult == null ? Integer.MIN_VALUE : connectionResult.errorCode);
    }

    public static final Creator<Status> CREATOR = new Creator<Status>() {
        @Override
        public Status createFromParcel(Parcel in) {
            int code = in.readInt();
            String message = in.readString();
            PendingIntent intent = in.readParcelable(PendingIntent.class.getClassLoader());
            int error = in.readInt();
            return new Status(code, message, intent, error == Integer.MIN_VALUE ? null : new ConnectionResult(error, null, null));
        }

        @Override
        public Status[] newArray(int size) {
            return new Status[size];
        }
    };
}
