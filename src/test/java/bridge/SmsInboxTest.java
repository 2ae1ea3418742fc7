package bridge;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.Telephony;
import channel.ChannelError;
import java.util.*;
import java.util.stream.Collectors;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class SmsInboxTest {
    /**
     * Grant results below follow this order: index 0 is READ_SMS and index 1 is RECEIVE_SMS, the
     * one whose rationale flag is set. 0 means granted and -1 means denied.
     */
    private static final String[] SMS = {"android.permission.READ_SMS", "android.permission.RECEIVE_SMS"};

    /** Stands in for Android's SMS provider: the inbox as an SQLite table. */
    public static class InboxProvider extends ContentProvider {
        private SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            // A null path gives an in-memory database, so every test starts with an empty inbox.
            db = SQLiteDatabase.create(null);
            db.execSQL("CREATE TABLE inbox (_id INTEGER PRIMARY KEY, address TEXT, body TEXT, date INTEGER, date_sent INTEGER)");
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            return db.query("inbox", projection, selection, args, null, null, order);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return Uri.withAppendedPath(uri, String.valueOf(db.insert("inbox", null, values)));
        }

        public String getType(Uri uri) {
            return null;
        }

        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private final DartSide dart = new DartSide();

    {
        // Registered under "sms", the authority of Telephony.Sms.Inbox.CONTENT_URI, so the app's
        // inbox queries reach this table. This runs after dart is built, because initializers run
        // in textual order.
        Robolectric.setupContentProvider(InboxProvider.class, "sms");
    }

    private void sms(String address, String body, long date) {
        ContentValues row = new ContentValues();
        row.put("address", address);
        row.put("body", body);
        row.put("date", date);
        row.put("date_sent", 0L);
        dart.activity.getContentResolver().insert(Telephony.Sms.Inbox.CONTENT_URI, row);
    }

    @Test
    public void permissionsAndInboxDeniedBlockedOrGranted() {
        assertEquals(false, dart.call("smsPermissions", null));
        Object[] first = dart.send("smsInbox", null);
        // The first inbox call asks for both permissions with request code 310. A second call
        // while that request is pending answers BUSY.
        assertEquals(310, shadowOf(dart.activity).getLastRequestedPermission().requestCode);
        assertEquals("BUSY", ((ChannelError) dart.call("smsInbox", null)).code);
        // Denied while a rationale may still be shown: PERMISSION with no details. Without a
        // rationale the details read "blocked".
        shadowOf(dart.activity.getPackageManager()).setShouldShowRequestPermissionRationale(SMS[1], true);
        dart.activity.onRequestPermissionsResult(310, SMS, new int[]{0, -1});
        ChannelError denied = (ChannelError) DartSide.await(first);
        assertEquals("PERMISSION", denied.code);
        assertEquals(null, denied.details);

        // Each DartSide builds its own activity. Flags and grants set through dart.activity still
        // reach the newer activities of the same application.
        DartSide again = new DartSide();
        Object[] second = again.send("smsInbox", null);
        shadowOf(dart.activity.getPackageManager()).setShouldShowRequestPermissionRationale(SMS[1], false);
        again.activity.onRequestPermissionsResult(310, SMS, new int[]{0, -1});
        assertEquals("blocked", ((ChannelError) DartSide.await(second)).details);

        DartSide granted = new DartSide();
        Object[] third = granted.send("smsInbox", null);
        shadowOf(dart.activity.getApplication()).grantPermissions(SMS);
        assertEquals(true, dart.call("smsPermissions", null));
        // Rows are inserted before the grant result arrives. The inbox lists the newest date
        // first, and time carries the row's date.
        sms("BANK", "old", 5L);
        sms("BANK", "new", 6L);
        granted.activity.onRequestPermissionsResult(310, SMS, new int[]{0, 0});
        List<Map> inbox = (List<Map>) DartSide.await(third);
        assertEquals(Arrays.asList("new", "old"), Arrays.asList(inbox.get(0).get("body"), inbox.get(1).get("body")));
        assertEquals(6L, inbox.get(0).get("time"));
    }

    @Test
    public void recentBankSmsPagesNewestFirst() {
        // Without permission the answer is an empty messages list, not an error. since 500 later
        // excludes the row dated 100, and the sender list excludes OTHER.
        Map<String, Object> args = DartSide.map("since", 500, "senders", Arrays.asList("BANK", "BANK2"));
        assertEquals(0, ((List) ((Map) dart.call("recentBankSms", args)).get("messages")).size());
        shadowOf(dart.activity.getApplication()).grantPermissions(SMS);
        sms("BANK", "too old", 100L);
        // 205 matching rows dated 1000..1204, interleaved with 205 OTHER rows. Page one holds 200
        // newest-first from m204. Page two, from nextBeforeId, holds m4..m0 and ends with
        // nextBeforeId 0.
        for (int i = 0; i < 205; i++) {
            sms(i % 2 == 0 ? "BANK" : "BANK2", "m" + i, 1000L + i);
            sms("OTHER", "x" + i, 1000L + i);
        }
        Map page = (Map) dart.call("recentBankSms", args);
        List<Map> messages = (List<Map>) page.get("messages");
        assertEquals(200, messages.size());
        assertEquals("m204", messages.get(0).get("body"));
        assertEquals(true, messages.get(0).get("recovered"));
        args.put("beforeId", page.get("nextBeforeId"));
        page = (Map) dart.call("recentBankSms", args);
        assertEquals(Arrays.asList("m4", "m3", "m2", "m1", "m0"), ((List<Map>) page.get("messages")).stream().map(m -> m.get("body")).collect(Collectors.toList()));
        assertEquals(0L, page.get("nextBeforeId"));
        // beforeId still holds the 0 from the last page, so even since 0 finds nothing.
        args.put("since", 0);
        assertEquals(0, ((List) ((Map) dart.call("recentBankSms", args)).get("messages")).size());
    }
}
