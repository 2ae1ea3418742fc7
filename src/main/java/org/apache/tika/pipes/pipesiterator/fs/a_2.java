package org.apache.tika.pipes.pipesiterator.fs;

import android.app.Notification;
import android.app.NotificationChannel;
import android.content.Context;

/** The reminder notification's API 26 outlines; the channel and the builder use one channel id. */
public final class a_2 {
    public static final String CHANNEL_ID = "daily_reminder";

    private a_2() {
    }

    /** Outlined API check marker; nothing to do. */
    public static void q() {
    }

    public static NotificationChannel c(String name) {
        return new NotificationChannel(CHANNEL_ID, name, 3);
    }

    public static Notification.Builder a(Context context) {
        return new Notification.Builder(context, CHANNEL_ID);
    }
}
