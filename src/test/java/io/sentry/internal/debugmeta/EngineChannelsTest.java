package io.sentry.internal.debugmeta;

import static org.junit.Assert.*;

import android.view.KeyEvent;
import channel.*;
import channels.*;
import com.google.crypto.tink.internal.SmsCodeSession;
import io.sentry.transport.p_2;
import java.util.*;
import org.json.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Flutter engine channels inside MultiPurposeDelegate, with Dart's side played through the messenger and codecs. */
@RunWith(RobolectricTestRunner.class)
public class EngineChannelsTest {
    private final p_2 messenger = new p_2();
    private final JsonMethodCodec json = JsonMethodCodec.INSTANCE;

    private Object[] dartCall(String channel, String method, Object args) {
        // "unanswered" distinguishes a reply that never came from a null result.
        Object[] answer = {"unanswered"};
        messenger.dart.send(channel, json.encodeMethodCall(new MethodInvocation(method, args)), reply -> {
            try {
                answer[0] = json.decodeEnvelope(reply);
            } catch (ChannelError e) {
                answer[0] = e;
            }
        });
        return answer;
    }

    @Test
    public void editingStateGoesToDartAsItsMap() throws Exception {
        MultiPurposeDelegate textInput = new MultiPurposeDelegate(messenger, 19);
        List<MethodInvocation> atDart = new ArrayList<>();
        // Plays Dart's text input side: records each call and acknowledges it with a null success.
        messenger.dart.setMessageHandler("flutter/textinput", (message, reply) -> {
            atDart.add(json.decodeMethodCall(message));
            reply.reply(json.encodeSuccessEnvelope(null));
        });
        ((EventDispatcher) textInput.i).invokeMethod("TextInputClient.updateEditingState",
                Arrays.asList(3, MultiPurposeDelegate.createEditingStateJSON("سلام", 1, 4, -1, -1)), null);
        JSONObject state = ((JSONArray) atDart.get(0).arguments).getJSONObject(1);
        assertEquals("سلام", state.getString("text"));
        assertEquals(1, state.getInt("selectionBase"));
        assertEquals(4, state.getInt("selectionExtent"));
    }

    @Test
    public void platformChannelDecodesOrientationsAndRejectsUnknownOnes() {
        MultiPurposeDelegate platform = new MultiPurposeDelegate(messenger, 0);
        // Starts at -2 so a value the handler never set stays visible.
        int[] orientation = {-2};
        platform.j = new PlatformMessageHandler() {
            public void setPreferredOrientations(int o) { orientation[0] = o; }
            public void showSystemOverlays(List<SystemUiOverlay> overlays) { }
            public void showSystemUiMode(int mode) { }
            public void setSystemUiOverlayStyle(SystemChromeStyle style) { }
        };
        JSONArray both = new JSONArray().put("DeviceOrientation.landscapeLeft").put("DeviceOrientation.landscapeRight");
        assertNull(dartCall("flutter/platform", "SystemChrome.setPreferredOrientations", both)[0]);
        assertEquals(11, orientation[0]); // both landscapes: user landscape
        // An unknown orientation name answers with an error and leaves the previous 11 in place.
        Object error = dartCall("flutter/platform", "SystemChrome.setPreferredOrientations",
                new JSONArray().put("DeviceOrientation.sideways"))[0];
        assertEquals("No such DeviceOrientation: DeviceOrientation.sideways", ((ChannelError) error).getMessage());
        assertEquals(11, orientation[0]);
    }

    /**
     * handled stays null unless the responder calls back before returning. Asserting on that null
     * would fail when it is unboxed.
     */
    private Boolean sendKey(MultiPurposeDelegate responder, KeyEvent event) {
        Boolean[] handled = {null};
        responder.handleEvent(event, h -> handled[0] = h);
        return handled[0];
    }

    @Test
    public void keyEventHandledAndNotHandled() throws Exception {
        MultiPurposeDelegate responder = new MultiPurposeDelegate(new KeyEventChannel(messenger));
        List<JSONObject> atDart = new ArrayList<>();
        messenger.dart.setMessageHandler("flutter/keyevent", (message, reply) -> {
            JSONObject event = (JSONObject) JsonMessageCodec.INSTANCE.decodeMessage(message);
            atDart.add(event);
            // Dart's framework handles the A key only.
            boolean handled = event.optInt("keyCode") == KeyEvent.KEYCODE_A;
            reply.reply(JsonMessageCodec.INSTANCE.encodeMessage(Collections.singletonMap("handled", handled)));
        });
        assertTrue(sendKey(responder, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));
        assertEquals("keydown", atDart.get(0).getString("type"));
        assertEquals("a", atDart.get(0).getString("character"));
        assertFalse(sendKey(responder, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_B)));
        assertEquals("keyup", atDart.get(1).getString("type"));
        // Other actions are answered at once, without asking Dart.
        assertFalse(sendKey(responder, new KeyEvent(0, 0, KeyEvent.ACTION_MULTIPLE, KeyEvent.KEYCODE_A, 2)));
        // The MULTIPLE event never reached Dart, so only two events were recorded.
        assertEquals(2, atDart.size());
    }

    @Test
    public void messageChannelRepliesWithItsCodec() {
        app.channels.MessageCodec codec = app.channels.MessageCodec.INSTANCE;
        SmsCodeSession channel = new SmsCodeSession(messenger, "app/echo", codec);
        // The receiver echoes as ["echo", message]. A receiver that throws gives Dart a null
        // reply, not the exception.
        messenger.setMessageHandler("app/echo", new MultiPurposeDelegate(channel, 17, (messages.MessageReceiver) (message, reply) -> {
            if ("boom".equals(message)) {
                throw new IllegalStateException("boom");
            }
            reply.reply(Arrays.asList("echo", message));
        }));
        Object[] answer = new Object[2];
        // 7L round-trips through the codec as a Long.
        messenger.dart.send("app/echo", codec.encodeMessage(7L), r -> answer[0] = codec.decodeMessage(r));
        messenger.dart.send("app/echo", codec.encodeMessage("boom"), r -> answer[1] = r == null ? "null reply" : r);
        assertEquals(Arrays.asList("echo", 7L), answer[0]);
        assertEquals("null reply", answer[1]);
    }
}
