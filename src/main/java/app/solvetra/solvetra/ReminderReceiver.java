/*
 * Posts at most one reminder notification per day. onReceive stops early when reminders are
 * disabled, when today's notification was already shown, or when notification permission is
 * missing on Android 13 and later. Otherwise it counts pending items, which are the SMS queue
 * filled by SmsReceiver plus the stored "unreviewed" count, and chooses between a pending-items
 * message and a no-entry-today message. Localized texts come from
 * ReminderScheduler.REMINDER_TEXTS, and the day is recorded only after a notification is posted.
 */
package app.solvetra.solvetra;

import android.content.pm.PackageManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;

import kotlin.collections.CollectionsKt;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import lang.Equality;

import org.apache.tika.pipes.pipesiterator.fs.ReminderNotifications;
import org.json.JSONArray;

import bridge.ReminderScheduler;

import kotlin.text.StringsKt;

import kotlin.Pair;

public final class ReminderReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        context.getClass();
        intent.getClass();
        // Per-language lists read by index: 0 and 1 are the pending title and the body with a {n}
        // placeholder, 2 and 3 are the no-entry title and body, and 4 is the channel name.
        Object labels = ReminderScheduler.REMINDER_TEXTS;
        SharedPreferences prefs = context.getSharedPreferences("solvetra_reminder", Context.MODE_PRIVATE);
        if (!prefs.getBoolean("enabled", false)) {
            return;
        }

        // Days are compared as yyyy-MM-dd strings in the device's default time zone; Locale.US
        // keeps the digits ASCII, so the stored and current strings compare equal on the same day.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        String today = format.format(new Date());
        today.getClass();
        if (Equality.areEqual(prefs.getString("lastShownDay", (String) null), today)) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                context.checkSelfPermission("android.permission.POST_NOTIFICATIONS")
                != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        int queuedCount;
        try {
            SharedPreferences sharedPreferences = context.getSharedPreferences("solvetra_sms", Context.MODE_PRIVATE);
            // Reads the same "queue" key that SmsReceiver appends to; a missing key yields "[]",
            // and unparsable JSON counts as zero.
            queuedCount = (new JSONArray(sharedPreferences.getString("queue", "[]"))).length();
        } catch (Exception ignored) {
            queuedCount = 0;
        }

        // For example, 3 queued messages plus 2 unreviewed items give 5.
        int pending = queuedCount + prefs.getInt("unreviewed", 0);
        String language = prefs.getString("language", "fa");
        List<String> labelList = (List<String>) ((Map) labels).get(language);
        if (labelList == null) {
            labelList = (List<String>) CollectionsKt.first(((Map) labels).values());
        }

        List<String> localized = labelList;
        Pair message;
        if (pending > 0) {
            String title = localized.get(0);
            String nFarsi = localized.get(1);
            String enDigits;
            // Every language other than "en", including a fallback, gets converted digits. For
            // example, 12 becomes the characters at indexes 1 and 2 of the digit string, since
            // item - 48 maps '0' through '9' to 0 through 9.
            if (!Equality.areEqual(prefs.getString("language", "fa"), "en")) {
                // Show the count with Eastern Arabic-Indic digits.
                String base = String.valueOf(pending);
                ArrayList<Character> digits = new ArrayList<>(base.length());

                for (int index = 0; index < base.length(); index++) {
                    char item = base.charAt(index);
                    if (Character.isDigit(item)) {
                        item = "۰۱۲۳۴۵۶۷۸۹".charAt(item - 48);
                    }

                    digits.add(item);
                }

                // Joins with no separator, prefix or suffix; the limit of -1 means no truncation.
                enDigits = CollectionsKt.joinToString(digits, "", "", "", -1, "...", null);
            } else {
                enDigits = String.valueOf(pending);
            }

            // Every {n} in the body is replaced, matching case-sensitively.
            String body = StringsKt.replace(nFarsi, "{n}", enDigits, false);
            message = new Pair(title, body);
        } else {
            String day = prefs.getString("lastEntryDay", (String) null);
            // With nothing pending and an entry already made today, no notification is posted and
            // lastShownDay stays unset, so a later broadcast on the same day can still post one.
            if (Equality.areEqual(day, today)) {
                return;
            }

            message = new Pair(localized.get(2), localized.get(3));
        }

        String title = (String) message.getFirst();
        String body = (String) message.getSecond();
        Object service = context.getSystemService("notification");
        service.getClass();
        NotificationManager manager = (NotificationManager) service;
        // Notification channels exist from Android 8.0 onward; older versions use the plain
        // builder below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ReminderNotifications.apiLevelMarker();
            NotificationChannel channel = ReminderNotifications.createChannel(localized.get(4));
            manager.createNotificationChannel(channel);
        }

        Intent openIntent = (new Intent(context, MainActivity.class)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Request code 41 with no quick-add action, so tapping the notification opens MainActivity
        // without a quick-add type.
        PendingIntent contentIntent = PendingIntent.getActivity(context, 41, openIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Notification.Builder builder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? ReminderNotifications.newBuilder(context) : new Notification.Builder(context);
        Notification notification =
                builder.setSmallIcon(R.drawable.ic_stat_tarazet)
                        .setContentTitle(title)
                        .setContentText(body)
                        .setStyle((new Notification.BigTextStyle()).bigText(body))
                        .setContentIntent(contentIntent)
                        .setAutoCancel(true)
                        .build();

        // The fixed id 1 makes each reminder replace the previous one instead of stacking.
        manager.notify(1, notification);
        // Saved only after posting; apply writes asynchronously.
        prefs.edit().putString("lastShownDay", today).apply();
    }
}
