/*
 * Reschedules the daily reminder through ReminderScheduler once the device finishes booting, and
 * ignores every other broadcast action.
 */
package app.solvetra.solvetra;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import bridge.ReminderScheduler;

public final class ReminderBootReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        context.getClass();
        intent.getClass();
        if ("android.intent.action.BOOT_COMPLETED".equals(intent.getAction())) {
            ReminderScheduler.scheduleDailyReminder(context);
        }
    }
}
