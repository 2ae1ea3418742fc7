/*
 * ResultTask whose kind picks one of three SMS jobs for MainActivity. Kind 0 returns the queued
 * entries, which are stored as a JSON array of strings in the solvetra_sms preferences. Kind 1
 * posts work to the UI thread and returns Unit. Any other kind reads up to 1000 inbox messages,
 * newest date first. Every failure, checked or not, leaves call() through sneakyThrow.
 */
package bridge;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.provider.Telephony;

import androidx.lifecycle.MainThreadRunnable;

import app.solvetra.solvetra.MainActivity;
import app.solvetra.solvetra.SmsReceiver;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ExecutorService;

import org.json.JSONArray;

import kotlin.collections.IntIterator;
import kotlin.ranges.IntProgression;
import kotlin.ranges.RangesKt;
import tasks.ResultTask;
import kotlin.Pair;

public final class SmsTask implements ResultTask {
    public final int kind;
    public final MainActivity activity;

    public SmsTask(MainActivity mainActivity, int kind) {
        this.kind = kind;
        this.activity = mainActivity;
    }

    @Override // tasks.ResultTask
    public final Object call() {
        try {
            switch (this.kind) {
                case 0: {
                    Context context = this.activity;
                    ExecutorService executorService = MainActivity.executor;
                    ArrayList arrayList;
                    // The read happens under SmsReceiver.queueLock so that a queue write holding
                    // the same lock cannot interleave with it; the stored queue itself is left
                    // unchanged.
                    synchronized (SmsReceiver.queueLock) {
                        SharedPreferences sharedPreferences = context.getSharedPreferences("solvetra_sms", Context.MODE_PRIVATE);
                        // An absent queue reads as "[]" and gives an empty list; a stored value
                        // that is not a JSON array throws JSONException.
                        JSONArray jSONArray = new JSONArray(sharedPreferences.getString("queue", "[]"));
                        IntProgression range = RangesKt.until(0, jSONArray.length());
                        // IntProgression is not a Collection, so the initial capacity is 10; the
                        // list still grows as needed.
                        arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(range, 10));
                        Iterator it = range.iterator();
                        while (it.hasNext()) {
                            arrayList.add(jSONArray.getString(((IntIterator) it).nextInt()));
                        }
                    }
                    return arrayList;
                }
                case 1: {
                    Activity activity = this.activity;
                    ExecutorService executorService = MainActivity.executor;
                    // Only posts the work; the caller gets Unit without waiting for it to run.
                    activity.runOnUiThread(new MainThreadRunnable(activity, 18));
                    return kotlin.Unit.INSTANCE;
                }
                default: {
                    Context context = this.activity;
                    ExecutorService executorService = MainActivity.executor;
                    ArrayList arrayList2 = new ArrayList();
                    // No selection, so every inbox message is read, ordered by received date,
                    // newest first.
                    Cursor query = context.getContentResolver().query(Telephony.Sms.Inbox.CONTENT_URI, new String[]{"address", "body", "date", "date_sent"}, null, null, "date DESC");
                    if (query != null) {
                        try {
                            // Reading ends at 1000 entries; any messages past that are not
                            // returned.
                            while (query.moveToNext() && arrayList2.size() < 1000) {
                                long receivedTime = query.getLong(2);
                                long sentTime = query.getLong(3);
                                String string = query.getString(0);
                                if (string == null) {
                                    string = "";
                                }
                                Pair namedValue = new Pair("sender", string);
                                String string2 = query.getString(1);
                                // Same map shape as SmsInboxQuery's messages but without the
                                // recovered key; a send time of 0 or below falls back to the
                                // received date.
                                arrayList2.add(MapsKt.mapOf(new Pair[]{namedValue, new Pair("body", string2 != null ? string2 : ""), new Pair("time", Long.valueOf(sentTime <= 0 ? receivedTime : sentTime)), new Pair("receivedTime", Long.valueOf(receivedTime))}));
                            }
                        } catch (Throwable th) {
                            try {
                                throw th;
                            } finally {
                                io.sentry.config.a_2.c(query, th);
                            }
                        }
                        query.close();
                    }
                    return arrayList2;
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow rethrows the original Throwable unchanged inside its own body, so the
            // outer throw is never reached.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions, such as JSON parse errors, without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
