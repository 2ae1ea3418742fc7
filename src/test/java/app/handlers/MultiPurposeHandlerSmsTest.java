package app.handlers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import api.ApiException;
import app.core.SmsRetrieverReceiver;
import app.retriever.SmsRetrieverClient;
import app.solvetra.solvetra.MainActivity;
import channel.ChannelError;
import channel.EventDispatcher;
import channel.MethodInvocation;
import channel.StandardMethodCodec;
import com.google.android.gms.common.api.Status;
import com.google.crypto.tink.internal.SmsCodeSession;
import io.sentry.transport.p_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The SMS-code session: Dart's side plays start/stop on the session's channel; SMS_RETRIEVED is broadcast. */
@RunWith(RobolectricTestRunner.class)
public class MultiPurposeHandlerSmsTest {
    private static final StandardMethodCodec CODEC = StandardMethodCodec.INSTANCE;
    private static final String NO_REPLY = "no reply";
    private MainActivity activity;
    private SmsCodeSession session;
    private p_2 dart;
    private String channelName;
    private final List<MethodInvocation> toDart = new ArrayList<>();

    @Before
    public void setUp() {
        // SmsRetrieverClient.failure is static, so it is reset before and after each test to keep
        // one test's failing client from failing the next start.
        SmsRetrieverClient.failure = null;
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Play services, which sends SMS_RETRIEVED, holds the permission the receiver is registered with.
        shadowOf(activity.getApplication()).grantPermissions("com.google.android.gms.auth.api.phone.permission.SEND");
        session = activity.smsCodeSession;
        EventDispatcher channel = (EventDispatcher) session.j;
        channelName = channel.name;
        dart = ((p_2) channel.messenger).dart;
        // Every call the session makes toward Dart is recorded here, in order.
        dart.setMessageHandler(channelName, (message, reply) -> {
            toDart.add(CODEC.decodeMethodCall(message));
            reply.reply(null);
        });
    }

    @After
    public void tearDown() {
        SmsRetrieverClient.failure = null;
    }

    /** Dart calls the method; answers the result, the error code, or NO_REPLY. */
    private Object call(String method, Object arguments) {
        Object[] answer = {NO_REPLY};
        dart.send(channelName, CODEC.encodeMethodCall(new MethodInvocation(method, arguments)), reply -> {
            try {
                // An unhandled method replies with null. That is mapped to "notImplemented" so it
                // is not mistaken for a null success.
                answer[0] = reply == null ? "notImplemented" : CODEC.decodeEnvelope(reply);
            } catch (ChannelError e) {
                answer[0] = e.code;
            }
        });
        // Idling the main looper lets posted work finish before the answer is read. If NO_REPLY is
        // still there, nothing answered.
        shadowOf(Looper.getMainLooper()).idle();
        return answer[0];
    }

    private static Intent smsRetrieved(String message) {
        Intent intent = new Intent("com.google.android.gms.auth.api.phone.SMS_RETRIEVED");
        // Status code 0 is success, so the receiver goes on to read the message extra.
        intent.putExtra("com.google.android.gms.auth.api.phone.EXTRA_STATUS", new Status(0, null, null, null));
        intent.putExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE", message);
        return intent;
    }

    private void broadcast(String message) {
        activity.sendBroadcast(smsRetrieved(message));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void codeInFirstLineIsSentToDartAndListeningStops() {
        assertNull(call("start", "s1"));
        assertEquals("s1", session.l);
        assertNotNull(session.k);

        // Only the first line is searched: 123456 is taken and 654321 on the second line is
        // ignored.
        broadcast("Your code 123456.\nor 654321");

        assertEquals(1, toDart.size());
        assertEquals("code", toDart.get(0).method);
        Map arguments = (Map) toDart.get(0).arguments;
        assertEquals("s1", arguments.get("session"));
        assertEquals("123456", arguments.get("code"));
        assertNull(session.l);
        assertNull(session.k);
        // Listening stopped once the code was delivered, so a later SMS sends nothing more.
        broadcast("code 111111.");
        assertEquals(1, toDart.size());
    }

    @Test
    public void sevenDigitsSendNothingButStop() {
        call("start", "s1");
        // Seven digits are not taken as a code, so nothing is sent, yet the session still ends.
        broadcast("code 1234567.");
        assertTrue(toDart.isEmpty());
        assertNull(session.l);
    }

    @Test
    public void broadcastForAnotherSessionIsIgnored() {
        call("start", "s2");
        // A receiver bound to s1 ignores the broadcast while s2 is current, and s2 keeps running.
        new SmsRetrieverReceiver(session, "s1").onReceive(activity, smsRetrieved("code 123456."));
        assertTrue(toDart.isEmpty());
        assertEquals("s2", session.l);
        assertNotNull(session.k);
    }

    @Test
    public void stopEndsTheSession() {
        call("start", "s1");
        assertEquals("stop of another session answers success", null, call("stop", "other"));
        // Stopping another id leaves s1 running.
        assertEquals("s1", session.l);
        assertNull(call("stop", "s1"));
        assertNull(session.l);
        broadcast("code 123456.");
        assertTrue(toDart.isEmpty());
    }

    @Test
    public void missingSessionIsSessionError() {
        // A null session answers the SESSION error and registers nothing.
        assertEquals("SESSION", call("start", null));
        assertNull(session.k);
    }

    @Test
    public void failingClientIsUnavailable() {
        // When the client fails on start, start answers UNAVAILABLE and leaves no session behind.
        SmsRetrieverClient.failure = new ApiException(new Status(17, "API not available", null, null));
        assertEquals("UNAVAILABLE", call("start", "s1"));
        assertNull(session.l);
        assertNull(session.k);
    }
}
