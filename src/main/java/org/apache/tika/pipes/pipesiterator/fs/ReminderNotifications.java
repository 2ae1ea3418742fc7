package org.apache.tika.pipes.pipesiterator.fs;

import android.app.NotificationManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.content.Context;

/** The reminder notification's API 26 outlines; the channel and the builder use one channel id. */
public final class ReminderNotifications {
    /**
     * The channel and every builder must use this one id, or notifications point at a channel that
     * was never created.
     */
    public static final String CHANNEL_ID = "daily_reminder";

    private ReminderNotifications() {
    }

    /** Outlined API check marker; nothing to do. */
    public static void apiLevelMarker() {
    }

    /**
     * NotificationChannel and this Notification.Builder constructor both need API 26.
     */
    public static NotificationChannel createChannel(String name) {
        return new NotificationChannel(CHANNEL_ID, name, NotificationManager.IMPORTANCE_DEFAULT);
    }

    public static Notification.Builder newBuilder(Context context) {
        return new Notification.Builder(context, CHANNEL_ID);
    }
}
