package app.solvetra.solvetra;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import bridge.DartSide;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SmsReceiverTest {
    /** A GSM SMS-DELIVER PDU from a numeric sender with a UCS-2 body. */
    private static byte[] pdu(String sender, String body) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Zero-length service-centre address, then the first octet for an SMS-DELIVER.
        out.write(0x00);
        out.write(0x04);
        // The address length counts digits, not octets. 0x81 marks an unknown-type number in the
        // ISDN plan.
        out.write(sender.length());
        out.write(0x81);
        // Digits are packed two to an octet, so an odd count is padded with F.
        String digits = sender.length() % 2 == 1 ? sender + "F" : sender;
        for (int i = 0; i < digits.length(); i += 2) {
            // Semi-octets are swapped, with the first digit in the low nibble. For example, "9870"
            // becomes 0x89 0x07.
            out.write(Character.digit(digits.charAt(i + 1), 16) << 4 | Character.digit(digits.charAt(i), 16));
        }
        out.write(0x00);
        // Protocol identifier 0, then data coding 0x08 for UCS-2.
        out.write(0x08);
        // The seven timestamp octets an SMS-DELIVER carries after the coding scheme.
        out.write(new byte[]{0x62, 0x10, 0x31, 0x21, 0x43, 0x65, 0x00}, 0, 7);
        byte[] text = body.getBytes(StandardCharsets.UTF_16BE);
        // For UCS-2 the length counts octets, two per UTF-16 unit. write(int) keeps only the low
        // byte, so bodies must stay under 128 units.
        out.write(text.length);
        out.write(text, 0, text.length);
        return out.toByteArray();
    }

    private static void deliver(DartSide dart, String sender, String body) {
        Intent intent = new Intent("android.provider.Telephony.SMS_RECEIVED")
                .putExtra("pdus", new Object[]{pdu(sender, body)}).putExtra("format", "3gpp");
        // Sent through the activity's context so that the receiver it registers is the one that
        // runs.
        dart.activity.sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void matchingBankSmsIsQueuedDartToldAndAcked() throws Exception {
        DartSide dart = new DartSide();
        dart.call("setSmsRules", "[{\"senders\":[\"9870\"],\"accountMarker\":\"12 34\"}]");
        // The marker "12 34" matches the Persian digits ۱۲۳۴, while the stored body keeps its
        // original text.
        deliver(dart, "9870", "برداشت از حساب ۱۲۳۴: ۵۰۰ ریال");
        // Only the first delivery is queued: sender 5555 is not in the rule, and "9999" lacks the
        // marker.
        deliver(dart, "5555", "حساب 1234");
        deliver(dart, "9870", "حساب 9999");
        List pending = (List) dart.call("pendingSms", null);
        assertEquals(1, pending.size());
        JSONObject entry = new JSONObject((String) pending.get(0));
        assertEquals("9870", entry.getString("sender"));
        assertEquals("برداشت از حساب ۱۲۳۴: ۵۰۰ ریال", entry.getString("body"));
        // Dart is told once, for the one queued message only.
        assertEquals(1, dart.received.size());
        assertEquals("smsQueued", dart.received.get(0).method);
        // ackSms takes the queued entry string exactly as pendingSms returned it, and removes it.
        assertEquals(null, dart.call("ackSms", pending.get(0)));
        assertEquals(0, ((List) dart.call("pendingSms", null)).size());
    }
}
