package app.solvetra.solvetra;

import static bridge.DartSide.map;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.os.Looper;
import bridge.DartSide;
import java.text.SimpleDateFormat;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowAlarmManager;

@RunWith(RobolectricTestRunner.class)
public class ReminderReceiverTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * "alarm" and "notification" are the service names behind Context.ALARM_SERVICE and
     * NOTIFICATION_SERVICE.
     */
    private final ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService("alarm"));
    private final NotificationManager notifications = (NotificationManager) app.getSystemService("notification");
    /**
     * This uses the default time zone, the same zone the receiver's idea of today is checked
     * against.
     */
    private final String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());

    private static Map<String, Object> state(boolean enabled, int unreviewed, String lastEntryDay, String language) {
        return map("enabled", enabled, "unreviewed", unreviewed, "lastEntryDay", lastEntryDay, "language", language);
    }

    /** Fires the scheduled alarm as Android does and answers the posted notifications. */
    private List<Notification> fire() {
        // Only the next alarm is fired. A repeating alarm stays scheduled, so fire() can be called
        // again within the same test.
        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        // The receiver runs on the main looper, so nothing is posted until it is idled.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(notifications).getAllNotifications();
    }

    @Test
    public void reminderStateSchedulesDailyAt2030AndCancels() {
        DartSide dart = new DartSide();
        assertEquals(null, dart.call("reminderState", state(true, 0, null, "fa")));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.getTriggerAtMs());
        assertEquals(20, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(30, at.get(Calendar.MINUTE));
        // The alarm repeats every day at 20:30 local time. Turning reminders off removes it
        // entirely.
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        dart.call("reminderState", state(false, 0, null, "fa"));
        assertEquals(0, alarms.getScheduledAlarms().size());
    }

    @Test
    public void pendingCountInPersianDigitsOnceADay() {
        // Notifications are posted only after this permission is granted.
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS");
        // The two queued SMS are added to the 10 unreviewed items, so the text counts 12, written
        // in Persian digits as "۱۲".
        app.getSharedPreferences("solvetra_sms", 0).edit().putString("queue", "[\"a\",\"b\"]").commit();
        new DartSide().call("reminderState", state(true, 10, today, "fa"));
        List<Notification> posted = fire();
        assertEquals(1, posted.size());
        String text = posted.get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString();
        assertEquals(true, text.startsWith("۱۲ تراکنش"));
        // Clearing the notification shade does not reset the daily limit: a second fire on the
        // same day posts nothing.
        notifications.cancelAll();
        assertEquals(0, fire().size());
    }

    @Test
    public void nothingRecordedTodayTextOrNothing() {
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS");
        DartSide dart = new DartSide();
        // An entry was made today and nothing is pending, so nothing is posted.
        dart.call("reminderState", state(true, 0, today, "en"));
        assertEquals(0, fire().size());
        // The second fire can still post, because the first one posted nothing. A day in the past
        // brings the "record today" title.
        dart.call("reminderState", state(true, 0, "2000-01-01", "en"));
        List<Notification> posted = fire();
        assertEquals("Record today's spending", posted.get(0).extras.getCharSequence(Notification.EXTRA_TITLE).toString());
    }

    @Test
    public void bootSchedulesTheReminderAgain() {
        // At boot, only this stored flag decides whether the alarm is scheduled again.
        app.getSharedPreferences("solvetra_reminder", 0).edit().putBoolean("enabled", true).commit();
        app.sendBroadcast(new Intent("android.intent.action.BOOT_COMPLETED"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, alarms.getScheduledAlarms().size());
    }
}
