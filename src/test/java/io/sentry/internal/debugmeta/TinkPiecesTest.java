package io.sentry.internal.debugmeta;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.google.crypto.tink.internal.PrimitiveConstructor;

import keyformats.FormatVariant;
import keyformats.KeyFormat;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.util.Arrays;

import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** MultiPurposeDelegate's Tink roles: the AES-CMAC PRF, the primitive registry builder and the parameter builders. */
@RunWith(RobolectricTestRunner.class)
public class TinkPiecesTest {
    private static final byte[] KEY = new byte[16];

    @Test
    public void prfIsDeterministicAndCutToLength() {
        MultiPurposeDelegate prf = new MultiPurposeDelegate(KEY, new BouncyCastleProvider());
        byte[] data = "input".getBytes();
        byte[] full = prf.compute(data, 16);
        assertEquals(16, full.length);
        // A second instance built with the same key must give the same bytes for the same input.
        assertArrayEquals(full, new MultiPurposeDelegate(KEY, new BouncyCastleProvider()).compute(data, 16));
        // A shorter length gives the first bytes of the full 16-byte output.
        assertArrayEquals(Arrays.copyOf(full, 10), prf.compute(data, 10));
        try {
            // Seventeen bytes is more than the 16-byte output allows; the exception class is
            // compared exactly, so a subclass fails the test.
            prf.compute(data, 17);
            fail();
        } catch (Exception expected) {
            assertEquals(InvalidAlgorithmParameterException.class, expected.getClass());
        }
    }

    @Test
    public void registryKeepsOneConstructorPerPair() throws Exception {
        MultiPurposeDelegate builder = new MultiPurposeDelegate(0);
        PrimitiveConstructor first = new PrimitiveConstructor(String.class, Integer.class, key -> 1);
        builder.registerPrimitiveConstructor(first);
        // Registering the very same constructor object again is accepted.
        builder.registerPrimitiveConstructor(first);
        try {
            // A different constructor for the same key and primitive class pair must be rejected.
            builder.registerPrimitiveConstructor(new PrimitiveConstructor(String.class, Integer.class, key -> 2));
            fail();
        } catch (GeneralSecurityException expected) {
        }
        assertEquals(1, ((java.util.Map<?, ?>) builder.i).size());
    }

    @Test
    public void parametersNeedValidSizeAndVariant() throws Exception {
        MultiPurposeDelegate gcmSiv = new MultiPurposeDelegate(15, false);
        try {
            gcmSiv.setKeySizeBytes(24);
            fail();
        } catch (InvalidAlgorithmParameterException expected) {
        }
        gcmSiv.setKeySizeBytes(32);
        try {
            // With no variant set, the build must fail with plain GeneralSecurityException, not a
            // subclass of it.
            gcmSiv.buildKeyFormat();
            fail();
        } catch (Exception expected) {
            assertEquals(GeneralSecurityException.class, expected.getClass());
        }
        gcmSiv.j = FormatVariant.TINK;
        KeyFormat format = gcmSiv.buildKeyFormat();
        assertEquals(32, format.keySizeBytes);
    }
}
