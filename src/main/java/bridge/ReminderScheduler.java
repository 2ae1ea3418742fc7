/*
 * Holds localized reminder texts and schedules a daily inexact alarm that delivers a broadcast to
 * ReminderReceiver. REMINDER_TEXTS is built once, when the class loads. scheduleDailyReminder
 * reads the preference flag on every call, so calling it again after the flag is set arms the
 * alarm.
 */
package bridge;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import app.solvetra.solvetra.ReminderReceiver;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import java.util.Calendar;

import kotlin.Pair;

public abstract class ReminderScheduler {
    public static final Object REMINDER_TEXTS;

    static {
        // Maps the language codes fa, ar and en to a list of five strings each; in the English
        // list, the second entry carries an {n} placeholder for a count.
        Pair namedValue = new Pair("fa", CollectionsKt.listOf(new String[]{"\u0628\u0631\u0631\u0633\u06cc \u062a\u0631\u0627\u06a9\u0646\u0634\u200c\u0647\u0627\u06cc \u062e\u0648\u062f\u06a9\u0627\u0631", "{n} \u062a\u0631\u0627\u06a9\u0646\u0634 \u0627\u0632 \u067e\u06cc\u0627\u0645\u06a9 \u0628\u0627\u0646\u06a9\u06cc \u062b\u0628\u062a \u0634\u062f\u0647 \u0627\u0633\u062a\u061b \u062f\u0633\u062a\u0647\u200c\u0628\u0646\u062f\u06cc \u0648 \u062c\u0632\u0626\u06cc\u0627\u062a \u0622\u0646\u200c\u0647\u0627 \u0631\u0627 \u0628\u0631\u0631\u0633\u06cc \u06a9\u0646\u06cc\u062f.", "\u06cc\u0627\u062f\u0622\u0648\u0631 \u062b\u0628\u062a \u0647\u0632\u06cc\u0646\u0647", "\u0627\u0645\u0631\u0648\u0632 \u062a\u0631\u0627\u06a9\u0646\u0634\u06cc \u062b\u0628\u062a \u0646\u06a9\u0631\u062f\u0647\u200c\u0627\u06cc\u062f\u061b \u0647\u0632\u06cc\u0646\u0647\u200c\u0647\u0627 \u0648 \u062f\u0631\u0622\u0645\u062f\u0647\u0627\u06cc \u0627\u0645\u0631\u0648\u0632 \u0631\u0627 \u062f\u0631 \u0686\u0646\u062f \u062b\u0627\u0646\u06cc\u0647 \u062b\u0628\u062a \u06a9\u0646\u06cc\u062f.", "\u06cc\u0627\u062f\u0622\u0648\u0631 \u0631\u0648\u0632\u0627\u0646\u0647"}));
        Pair namedValue2 = new Pair("ar", CollectionsKt.listOf(new String[]{"\u0645\u0631\u0627\u062c\u0639\u0629 \u0627\u0644\u0645\u0639\u0627\u0645\u0644\u0627\u062a \u0627\u0644\u062a\u0644\u0642\u0627\u0626\u064a\u0629", "\u0633\u064f\u062c\u0651\u0644\u062a {n} \u0645\u0639\u0627\u0645\u0644\u0629 \u0645\u0646 \u0631\u0633\u0627\u0626\u0644 \u0627\u0644\u0628\u0646\u0643\u061b \u0631\u0627\u062c\u0639 \u0641\u0626\u0627\u062a\u0647\u0627 \u0648\u062a\u0641\u0627\u0635\u064a\u0644\u0647\u0627.", "\u062a\u0630\u0643\u064a\u0631 \u0628\u0627\u0644\u062a\u0633\u062c\u064a\u0644", "\u0644\u0645 \u062a\u0633\u062c\u0651\u0644 \u0623\u064a \u0645\u0639\u0627\u0645\u0644\u0629 \u0627\u0644\u064a\u0648\u0645\u061b \u0633\u062c\u0651\u0644 \u0645\u0635\u0631\u0648\u0641\u0627\u062a \u0648\u062f\u062e\u0644 \u0627\u0644\u064a\u0648\u0645 \u0641\u064a \u062b\u0648\u0627\u0646\u064d.", "\u062a\u0630\u0643\u064a\u0631 \u064a\u0648\u0645\u064a"}));
        Pair namedValue3 = new Pair("en", CollectionsKt.listOf(new String[]{"Review automatic transactions", "{n} transactions were recorded from bank SMS; check their categories and details.", "Record today's spending", "Nothing was recorded today; add today's expenses and income in a few seconds.", "Daily reminder"}));
        Pair[] namedValueArr = {namedValue, namedValue2, namedValue3};
        // mapOf over the three pairs keeps the insertion order fa, ar, en; if a key were
        // duplicated, the later pair would win.
        REMINDER_TEXTS = MapsKt.mapOf(namedValueArr);
    }

    public static void scheduleDailyReminder(Context context) {
        // Does nothing unless "enabled" is true in the private solvetra_reminder preferences; this
        // method never cancels an existing alarm.
        if (context.getSharedPreferences("solvetra_reminder", Context.MODE_PRIVATE).getBoolean("enabled", false)) {
            // Next 20:30, moved to tomorrow when already past, repeating daily.
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.HOUR_OF_DAY, 20);
            calendar.set(Calendar.MINUTE, 30);
            // Milliseconds are not reset, so the target keeps the current millisecond fraction
            // past 20:30:00.
            calendar.set(Calendar.SECOND, 0);
            // Example: at 19:00 the alarm is set for 20:30 today; at 21:00, or at 20:30:00 itself,
            // the target is not in the future, so it moves to 20:30 tomorrow.
            if (calendar.getTimeInMillis() <= System.currentTimeMillis()) {
                calendar.add(Calendar.DAY_OF_YEAR, 1);
            }
            // "alarm" is the value of Context.ALARM_SERVICE.
            Object systemService = context.getSystemService("alarm");
            AlarmManager alarmManager = (AlarmManager) systemService;
            long timeInMillis = calendar.getTimeInMillis();
            Intent intent = new Intent(context, (Class<?>) ReminderReceiver.class);
            // Request code 40 and the same explicit intent give the same PendingIntent on each
            // call, so rescheduling replaces the existing alarm instead of adding a second one.
            PendingIntent broadcast = PendingIntent.getBroadcast(context, 40, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            // RTC does not wake the device, so a reminder that falls due while the device sleeps
            // is delivered at the next wake. Inexact repeating lets the system shift each delivery
            // to batch alarms.
            alarmManager.setInexactRepeating(AlarmManager.RTC, timeInMillis, AlarmManager.INTERVAL_DAY, broadcast);
        }
    }
}
