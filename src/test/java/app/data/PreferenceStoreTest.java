package app.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.messages.ExtendedMessageCodec;
import io.sentry.transport.p_2;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The shared preferences store as Dart reaches it: the channels PreferenceStore.setUp registers. */
@RunWith(RobolectricTestRunner.class)
public class PreferenceStoreTest {
    /**
     * A string stored with this prefix in front is read by getDouble as a number, so prefix +
     * "2.5" comes back as 2.5.
     */
    private static final String DOUBLE_PREFIX = "VGhpcyBpcyB0aGUgcHJlZml4IGZvciBEb3VibGUu";
    private final p_2 messenger = new p_2();
    private final ExtendedMessageCodec codec = new ExtendedMessageCodec(1);

    /**
     * The reply must arrive before send returns; if no reply arrives, the call answers null.
     */
    private List<?> call(String method, Object... args) {
        Object[] reply = new Object[1];
        messenger.dart.send("shared_preferences." + method, codec.encodeMessage(Arrays.asList(args)),
                r -> reply[0] = codec.decodeMessage(r));
        return (List<?>) reply[0];
    }

    @Test
    public void valuesWrittenFromDartAreReadBack() {
        PreferenceStore.setUp(messenger, RuntimeEnvironment.getApplication());
        call("setString", "name", "Sara");
        call("setBool", "ready", true);
        call("setString", "rate", DOUBLE_PREFIX + "2.5");

        assertEquals(Collections.singletonList("Sara"), call("getString", "name"));
        assertEquals(Collections.singletonList(true), call("getBool", "ready"));
        assertEquals(Collections.singletonList(2.5), call("getDouble", "rate"));
        // A missing key answers a one-element list holding null, not an empty list.
        assertEquals(Collections.singletonList(null), call("getString", "missing"));
        assertTrue(((List<?>) call("getKeys").get(0)).containsAll(Arrays.asList("name", "ready", "rate")));
    }

    @Test
    public void aStringReadAsDoubleAnswersTheError() {
        PreferenceStore.setUp(messenger, RuntimeEnvironment.getApplication());
        call("setString", "plain", "text");
        List<?> reply = call("getDouble", "plain");
        // An error reply is a three-element list whose first element is the exception's simple
        // class name.
        assertEquals(3, reply.size());
        assertEquals("ClassCastException", reply.get(0));
    }
}
