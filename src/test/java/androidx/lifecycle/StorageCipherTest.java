package androidx.lifecycle;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import android.content.Context;

import ciphers.StorageCipher;
import common.CipherOptions;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** MultiPurposeCallback.createStorageCipher cipher factories: each kind's storage cipher round-trips, and GCM detects tampering. */
@RunWith(RobolectricTestRunner.class)
public class StorageCipherTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private StorageCipher cipher(int kind) throws Exception {
        return new MultiPurposeCallback(kind).createStorageCipher(context, new CipherOptions(context));
    }

    @Test
    public void everyKindRoundTrips() throws Exception {
        byte[] plain = "secret value".getBytes(StandardCharsets.UTF_8);
        // Each kind must build its own working storage cipher; kind 9 is the one the GCM test
        // below uses.
        for (int kind : new int[] {8, 9, 0}) {
            byte[] sealed = cipher(kind).encrypt(plain);
            // Sealing the same text twice must give different bytes.
            assertFalse(Arrays.equals(sealed, cipher(kind).encrypt(plain)));
            // A new cipher of the same kind finds the stored key again.
            assertArrayEquals(plain, cipher(kind).decrypt(sealed));
        }
    }

    @Test
    public void tamperedGcmTextIsRejected() throws Exception {
        byte[] sealed = cipher(9).encrypt(new byte[] {1, 2, 3});
        // Flipping one bit of the last byte must make decryption fail with AEADBadTagException,
        // not answer altered bytes.
        sealed[sealed.length - 1] ^= 1;
        try {
            cipher(9).decrypt(sealed);
            fail();
        } catch (javax.crypto.AEADBadTagException expected) {
        }
    }
}
