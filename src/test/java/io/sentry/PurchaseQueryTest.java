package io.sentry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import app.status.StatusValue;
import app.vending.VendingServiceProxy;
import billing.BillingConfig;
import billing.SignedVerification;
import billingclient.PurchaseQueryListener;
import billingclient.PurchaseQueryRequest;
import dispatch.ResultPoster;
import purchase.PurchaseInfo;
import support.SupportHelper;

import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** j3_2 tag 9 (Poolakey's purchase query) against the billing stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseQueryTest {
    /**
     * Results in order: the purchase list on success, the throwable on failure.
     */
    private final List<Object> answers = new ArrayList<>();
    private final PurchaseQueryListener listener = new PurchaseQueryListener() {
        @Override
        public void querySucceeded(List<?> purchases) {
            answers.add(purchases);
        }

        @Override
        public void queryFailed(Throwable error) {
            answers.add(error);
        }
    };

    /**
     * Drains the main looper after the query so answers posted through ResultPoster reach answers.
     */
    private void query(Object verification, PurchaseQueryRequest request) {
        new j3_2(new SupportHelper(), new io.sentry.hints.i_2(), new BillingConfig(verification), new ResultPoster())
                .queryPurchases(request);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * SHA1withRSA over the UTF-8 bytes, Base64-encoded. The query checks purchases against the
     * matching public key in this form.
     */
    private static String sign(KeyPair pair, String data) throws Exception {
        Signature signer = Signature.getInstance("SHA1withRSA");
        signer.initSign(pair.getPrivate());
        signer.update(data.getBytes(StandardCharsets.UTF_8));
        return Base64.getEncoder().encodeToString(signer.sign());
    }

    @Test
    public void standInIsUnpaid() {
        // Without verification, the query against a fresh VendingServiceProxy answers one empty
        // list.
        query(null, new PurchaseQueryRequest("inapp", new VendingServiceProxy(), "app.solvetra.solvetra", listener));
        assertEquals(1, answers.size());
        assertTrue(((List<?>) answers.get(0)).isEmpty());
    }

    @Test
    public void testSetPurchaseIsAnsweredAndForgedOneIsDropped() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        KeyPair pair = generator.generateKeyPair();
        String data = "{\"productId\":\"premium\",\"purchaseToken\":\"tok1\",\"purchaseState\":0}";
        String forged = "{\"productId\":\"gold\",\"purchaseToken\":\"tok2\",\"purchaseState\":0}";
        VendingServiceProxy store = new VendingServiceProxy();
        store.addPurchaseForTest("inapp", "premium", data, sign(pair, data));
        // gold carries the signature made over premium's data, so it fails against its own data
        // and is dropped. Only premium comes back.
        store.addPurchaseForTest("inapp", "gold", forged, sign(pair, data));
        // getEncoded gives the X.509 form of the public key, passed on as Base64.
        String publicKey = Base64.getEncoder().encodeToString(pair.getPublic().getEncoded());

        query(new SignedVerification(publicKey), new PurchaseQueryRequest("inapp", store, "app.solvetra.solvetra", listener));

        List<?> purchases = (List<?>) answers.get(0);
        assertEquals(1, purchases.size());
        assertEquals("premium", ((PurchaseInfo) purchases.get(0)).productId);
    }

    @Test
    public void answerWithoutListsFails() {
        // RESPONSE_CODE 0 alone, with no purchase lists, fails. The failure is a StatusValue
        // carrying code 0.
        Bundle page = new Bundle();
        page.putInt("RESPONSE_CODE", 0);
        query(null, new PurchaseQueryRequest("inapp", (type, token) -> page, listener));
        assertEquals(0, ((StatusValue) answers.get(0)).code);
    }
}
