// Replaces Play services' Status (com.google.android.gms.common.api.Status).
package com.google.android.gms.common.api;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import connection.ConnectionResult;

public final class Status implements Parcelable {
    /** Status code: 0 success, 15 timeout, 16 canceled, 17 API not connected, 19 remote exception. */
    public final int h;
    public final String i;
    public final PendingIntent j;
    public final ConnectionResult k;

    public Status(int statusCode, String statusMessage, PendingIntent pendingIntent, ConnectionResult connectionResult) {
        this.h = statusCode;
        this.i = statusMessage;
        this.j = pendingIntent;
        this.k = connectionResult;
    }

    @Override
    public String toString() {
        return "Status{statusCode=" + h + ", message=" + i + "}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(h);
        out.writeString(i);
        out.writeParcelable(j, flags);
        out.writeInt(k == null ? Integer.MIN_VALUE : k.errorCode);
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
