package io.sentry;

import static org.junit.Assert.*;

import channel.*;
import io.sentry.transport.p_2;
import java.util.Collections;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** flutter/localization (j3_2 tag 14, handler p_2), called by Dart through the messenger and JSON codec. */
@RunWith(RobolectricTestRunner.class)
public class LocalizationChannelTest {
    @Test
    public void localizationChannelAnswersThroughItsHandler() {
        p_2 messenger = new p_2();
        j3_2 localization = new j3_2((messaging.MessengerEndpoint) messenger);
        // Holders start as "unanswered" so a reply that never comes differs from a null reply.
        Object[] answers = {"unanswered", "unanswered"};
        JSONObject args = new JSONObject(Collections.singletonMap("key", "app_name"));
        messenger.dart.send("flutter/localization", JsonMethodCodec.INSTANCE.encodeMethodCall(
                new MethodInvocation("Localization.getStringResource", args)), r -> answers[0] = r);
        messenger.dart.send("flutter/localization", JsonMethodCodec.INSTANCE.encodeMethodCall(
                new MethodInvocation("Localization.unknown", null)), r -> answers[1] = r);
        // No localization message handler is set (secondary): the lookup stays unanswered, as in the engine.
        assertNull(localization.secondary);
        // The string lookup gets no reply at all, while the unknown method is answered with null.
        assertEquals("unanswered", answers[0]);
        assertNull(answers[1]); // notImplemented
    }
}
