package app.solvetra.solvetra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;

import app.messages.ExtendedMessageCodec;
import channel.ChannelError;
import channel.MethodInvocation;
import channel.StandardMethodCodec;
import io.sentry.transport.p_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/** Dart's side is played through the engine's messenger (its dart end) and the standard method codec. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static final String CHANNEL = "app.solvetra/native";
    /**
     * These are identity sentinels: PENDING means no reply yet and NOT_IMPLEMENTED means a null
     * reply, so neither is confused with a null result.
     */
    private static final Object PENDING = new Object();
    private static final Object NOT_IMPLEMENTED = new Object();

    private ActivityController<MainActivity> controller;
    private p_2 dart;

    /** Stands in for the contacts provider: one phone row under data/1. */
    public static class ContactsStandIn extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The row assumes a two-column projection, name then number.
            MatrixCursor cursor = new MatrixCursor(projection);
            // Only data/1 has a row, and any other id answers an empty cursor.
            if ("1".equals(uri.getLastPathSegment())) {
                cursor.addRow(new Object[] {"Sara", "+98 912 000 0000"});
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void setUp() {
        Robolectric.buildContentProvider(ContactsStandIn.class).create("com.android.contacts");
    }

    private MainActivity start(Intent intent) {
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        dart = controller.get().engine.host.messenger.dart;
        return controller.get();
    }

    private Object[] send(String method, Object args) {
        return send(CHANNEL, method, args);
    }

    private Object[] send(String channel, String method, Object args) {
        // The box itself is returned, so a reply that arrives later, after a resume for example,
        // can still be read by the caller.
        Object[] box = {PENDING};
        dart.send(channel, StandardMethodCodec.INSTANCE.encodeMethodCall(new MethodInvocation(method, args)), reply -> {
            if (reply == null) {
                box[0] = NOT_IMPLEMENTED;
                return;
            }
            try {
                box[0] = StandardMethodCodec.INSTANCE.decodeEnvelope(reply);
            } catch (ChannelError e) {
                box[0] = e;
            }
        });
        // Idling the main looper lets handlers posted to it answer before the box is read.
        shadowOf(Looper.getMainLooper()).idle();
        return box;
    }

    private Object call(String method) {
        Object answer = send(method, null)[0];
        // This helper fails the test when nothing answered, so use send directly where the answer
        // is meant to stay pending.
        assertTrue("no answer to " + method, answer != PENDING);
        return answer;
    }

    @Test
    public void startRegistersChannelsAndUnknownMethodIsNotImplemented() {
        start(new Intent());
        // Without a quick-add intent, takeQuickAdd answers null.
        assertNull(call("takeQuickAdd"));
        assertNull(send("app.solvetra/sms_code", "stop", null)[0]);
        Object[] keys = {null};
        // The preference channels use codec kind 1, and any reply at all shows they were
        // registered.
        dart.send("shared_preferences.getKeys", new ExtendedMessageCodec(1).encodeMessage(new ArrayList<>()),
                reply -> keys[0] = reply);
        assertNotNull(keys[0]);
        assertNotNull(SmsReceiver.smsListener);
        assertSame(NOT_IMPLEMENTED, call("noSuchMethod"));
        // After destroy the channels are unregistered: the sms channel answers not implemented and
        // the static listener is cleared.
        controller.pause().stop().destroy();
        assertSame(NOT_IMPLEMENTED, send("app.solvetra/sms_code", "stop", null)[0]);
        assertNull(SmsReceiver.smsListener);
    }

    @Test
    public void quickAddColdIsTakenOnce() {
        start(new Intent("app.solvetra.QUICK_ADD").putExtra("type", "expense"));
        // A cold-start type is answered once, and the second take finds nothing.
        assertEquals("expense", call("takeQuickAdd"));
        assertNull(call("takeQuickAdd"));
    }

    @Test
    public void quickAddWarmIsSentToDart() {
        start(new Intent());
        List<MethodInvocation> calls = new ArrayList<>();
        // This handler answers success so the activity's quickAdd call completes.
        dart.setMessageHandler(CHANNEL, (message, reply) -> {
            calls.add(StandardMethodCodec.INSTANCE.decodeMethodCall(message));
            reply.reply(StandardMethodCodec.INSTANCE.encodeSuccessEnvelope(null));
        });
        controller.newIntent(new Intent("app.solvetra.QUICK_ADD"));
        // A quick-add intent without a type sends nothing to Dart.
        assertTrue(calls.isEmpty());
        controller.newIntent(new Intent("app.solvetra.QUICK_ADD").putExtra("type", "income"));
        assertEquals(1, calls.size());
        assertEquals("quickAdd", calls.get(0).method);
        assertEquals("income", calls.get(0).arguments);
        // A warm intent goes straight to Dart and is not kept for takeQuickAdd.
        assertNull(call("takeQuickAdd"));
    }

    @Test
    public void pickedContactArrivesAfterTheActivityWasStopped() {
        MainActivity activity = start(new Intent());
        Object[] box = send("pickContact", null);
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, started.intent.getAction());
        assertEquals(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, started.intent.getData());
        controller.pause().stop();
        // The result arrives while the activity is stopped, and the reply is held back.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://com.android.contacts/data/1")));
        assertSame(PENDING, box[0]);
        // The reply arrives only after restart and resume.
        controller.restart().resume();
        Map<String, String> expected = new HashMap<>();
        expected.put("name", "Sara");
        expected.put("phone", "+98 912 000 0000");
        assertEquals(expected, box[0]);
    }

    @Test
    public void cancelledPickAnswersNull() {
        MainActivity activity = start(new Intent());
        Object[] box = send("pickContact", null);
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_CANCELED, null);
        // A cancelled pick answers null at once.
        assertNull(box[0]);
    }

    @Test
    public void secondPickWhileOpenIsBusy() {
        start(new Intent());
        // The first pick stays pending, and a second pick while it is open answers BUSY instead of
        // replacing it.
        assertSame(PENDING, send("pickContact", null)[0]);
        Object answer = call("pickContact");
        assertEquals("BUSY", ((ChannelError) answer).code);
    }

    @Test
    public void pickWithoutPickerIsNoApp() {
        start(new Intent());
        // With checkActivities on, starting an activity that nothing resolves fails. The pick then
        // answers NO_APP and leaves no pending callback, so a later pick is not BUSY.
        shadowOf(controller.get().getApplication()).checkActivities(true);
        assertEquals("NO_APP", ((ChannelError) call("pickContact")).code);
        assertNull(controller.get().pendingCallback);
    }

    @Test
    public void openAppSettingsOpensTheDetailsPage() {
        MainActivity activity = start(new Intent());
        assertNull(call("openAppSettings"));
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", opened.getAction());
        // The data is a package: URI carrying the app's own package name.
        assertEquals(Uri.parse("package:app.solvetra.solvetra"), opened.getData());
    }

    @Test
    public void openAppSettingsWithoutSettingsAppIsNoSettings() {
        start(new Intent());
        // With no settings activity resolvable, the call answers NO_SETTINGS instead of crashing.
        shadowOf(controller.get().getApplication()).checkActivities(true);
        assertEquals("NO_SETTINGS", ((ChannelError) call("openAppSettings")).code);
    }
}
