package app.messages;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import app.data.NamedStatus;
import app.data.NamedValue;
import app.data.StatusCode;
import app.options.SingleFlagMessage;
import app.options.TriFlagsMessage;
import io.sentry.transport.p_2;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Dart's side sends each value through the messenger to an app-side echo that decodes and re-encodes it. */
@RunWith(RobolectricTestRunner.class)
public class ExtendedMessageCodecTest {

    /**
     * A fresh messenger per call keeps handlers from earlier round trips out of the way. The value
     * is encoded, decoded and re-encoded by the handler, then decoded again, so both directions of
     * the codec are exercised.
     */
    private static Object roundTrip(ExtendedMessageCodec codec, Object value) {
        p_2 messenger = new p_2();
        messenger.setMessageHandler("echo", (message, reply) ->
                reply.reply(codec.encodeMessage(codec.decodeMessage(message))));
        Object[] out = new Object[1];
        // The reply must arrive before send returns; otherwise out[0] stays null.
        messenger.dart.send("echo", codec.encodeMessage(value), reply -> out[0] = codec.decodeMessage(reply));
        return out[0];
    }

    @Test
    public void kind0CarriesTheAuthTypes() {
        ExtendedMessageCodec codec = new ExtendedMessageCodec(0);
        // Plain values sit beside the custom types to check that the standard ones still pass
        // through this kind's codec.
        List<Object> values = Arrays.asList(TypeCode.values()[2], ModeCode.STRONG,
                new ProfileMessage("reason", "hint", "cancel", "title"),
                new NamedMessage(TypeCode.FAILURE, null), new FlagsMessage(true, false, true), 7L, "plain");
        assertEquals(values, roundTrip(codec, values));
    }

    @Test
    public void kind1CarriesThePreferenceTypes() {
        ExtendedMessageCodec codec = new ExtendedMessageCodec(1);
        Map<Object, Object> values = new HashMap<>();
        values.put("options", new NamedValue("FlutterSharedPreferences", true));
        values.put("result", new NamedStatus("[\"a\"]", StatusCode.JSON_ENCODED));
        values.put("type", StatusCode.UNEXPECTED_STRING);
        // Keys need not be strings: an Integer key with a Double value survives.
        values.put(3, 2.5);
        assertEquals(values, roundTrip(codec, values));
    }

    @Test
    public void kind3CarriesTheLauncherTypesAndBaseValues() {
        ExtendedMessageCodec codec = new ExtendedMessageCodec(3);
        Map<Object, Object> headers = new HashMap<>();
        headers.put("Accept", "text/html");
        List<Object> values = Arrays.asList(new TriFlagsMessage(true, false, headers),
                new SingleFlagMessage(true), null, false, Integer.MAX_VALUE, Long.MIN_VALUE, "فارسی");
        assertEquals(values, roundTrip(codec, values));
        byte[] bytes = {1, 2, (byte) 0xff};
        // A byte with the high bit set comes back as the same byte.
        assertArrayEquals(bytes, (byte[]) roundTrip(codec, bytes));
    }
}
