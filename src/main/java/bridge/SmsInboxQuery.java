/*
 * Background task that reads one page of SMS inbox messages from the given senders, no older than
 * minDate, newest _id first. Each page holds at most 200 messages, as maps with sender, body,
 * time, receivedTime and recovered=true. nextBeforeId is the last _id read when the page is full
 * and 0 otherwise; passing it back as beforeId fetches the next, older page.
 */
package bridge;

import android.database.Cursor;
import android.provider.Telephony;

import app.solvetra.solvetra.MainActivity;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

import tasks.ResultTask;
import kotlin.Pair;

public final class SmsInboxQuery implements ResultTask {
    public final MainActivity activity;
    public final long minDate;
    public final long beforeId;
    public final List addresses;

    public SmsInboxQuery(MainActivity mainActivity, long minDate, long beforeId, List list) {
        this.activity = mainActivity;
        this.minDate = minDate;
        this.beforeId = beforeId;
        this.addresses = list;
    }

    @Override // tasks.ResultTask
    public final Object call() {
        ExecutorService executorService = MainActivity.executor;
        ArrayList arrayList = new ArrayList();
        List list = this.addresses;
        String placeholders = CollectionsKt.joinToString(list, ",", "", "", -1, "...", new io.sentry.flutter.JoinTransform(1));
        long before = this.beforeId;
        // The _id bound is added only when beforeId is positive, so 0 means start from the newest
        // message.
        String selection = androidx.datastore.preferences.protobuf.c_2.m("date >= ? AND address IN (", placeholders, ")", before > 0 ? " AND _id < ?" : "");
        String[] strArr = {String.valueOf(this.minDate)};
        // The selection arguments must follow the placeholders' order: minDate, then every
        // address, then beforeId when it is positive. joinToString with limit -1 joins all
        // addresses without truncation.
        ArrayList arrayList2 = new ArrayList(CollectionsKt.listOf(strArr));
        arrayList2.addAll(list);
        if (before > 0) {
            arrayList2.add(String.valueOf(before));
        }
        String[] strArr2 = (String[]) arrayList2.toArray(new String[0]);
        Cursor query = this.activity.getContentResolver().query(Telephony.Sms.Inbox.CONTENT_URI, new String[]{"_id", "address", "body", "date", "date_sent"}, selection, strArr2, "_id DESC");
        long lastId;
        if (query != null) {
            lastId = 0;
            try {
                // Stops after 200 rows even if the cursor has more; those are reached through
                // nextBeforeId.
                while (arrayList.size() < 200 && query.moveToNext()) {
                    long id = query.getLong(0);
                    long receivedTime = query.getLong(3);
                    long sentTime = query.getLong(4);
                    String string = query.getString(1);
                    if (string == null) {
                        string = "";
                    }
                    Pair namedValue = new Pair("sender", string);
                    String string2 = query.getString(2);
                    if (string2 == null) {
                        string2 = "";
                    }
                    // A send time of 0 or below falls back to the received date.
                    if (sentTime <= 0) {
                        sentTime = receivedTime;
                    }
                    arrayList.add(MapsKt.mapOf(new Pair[]{namedValue, new Pair("body", string2), new Pair("time", Long.valueOf(sentTime)), new Pair("receivedTime", Long.valueOf(receivedTime)), new Pair("recovered", Boolean.TRUE)}));
                    // With _id DESC order, this is the smallest _id read so far, which bounds the
                    // next page.
                    lastId = id;
                }
            } catch (Throwable th) {
                try {
                    throw th;
                } finally {
                    io.sentry.config.a_2.c(query, th);
                }
            }
            query.close();
        } else {
            lastId = 0;
        }
        // Only a full page can have older messages to fetch next.
        return MapsKt.mapOf(new Pair[]{new Pair("messages", arrayList), new Pair("nextBeforeId", Long.valueOf(arrayList.size() == 200 ? lastId : 0L))});
    }
}
