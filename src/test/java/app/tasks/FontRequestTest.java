package app.tasks;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import com.google.crypto.tink.internal.f0_2;
import fonts.FontProviderHost;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Downloadable-font requests answered by the font provider stand-in from this machine's font files. */
@RunWith(RobolectricTestRunner.class)
public class FontRequestTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * The certificate list has one set holding one certificate. Any other bytes fail the
     * provider's signature check.
     */
    private static FontRequest request(String query, byte[] certificate) {
        return new FontRequest(FontProviderHost.AUTHORITY, FontProviderHost.PACKAGE, query,
                Collections.singletonList(Collections.singletonList(certificate)));
    }

    /** The async path of FontRequestWorker: the fetch on the fonts thread, the reply on the handler. */
    private Object[] requestAsync(FontRequest request) {
        Object[] outcome = new Object[1];
        widget.FontHolder holder = new widget.FontHolder() {
            public void applyTypeface(Typeface typeface) { outcome[0] = typeface; }
            public void onTypefaceRequestFailed(int reason) { outcome[0] = reason; }
        };
        Handler main = new Handler(Looper.getMainLooper());
        List<FontRequest> list = Collections.singletonList(request);
        // The key is built from the same weight, 400, that the callable is given.
        String id = FontRequestLoader.buildCacheKey(400, list);
        TaskRunnable task = new TaskRunnable();
        // The fetch runs on the font executor, and its result is posted to this main-looper
        // handler.
        task.primary = main;
        task.secondary = new FontRequestCallable(id, context, new ArrayList<>(list), 400, 1);
        task.tertiary = new ResultCallback(new f0_2(holder, main), 0);
        FontRequestLoader.executor.execute(task);
        // Polls until the holder answers or 10 s pass, idling the main looper that the result is
        // posted to.
        for (long end = System.currentTimeMillis() + 10000; outcome[0] == null && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
        return outcome;
    }

    @Test
    public void fontRequestIsAnsweredWithATypeface() {
        Object outcome = requestAsync(request("name=DejaVu Sans", FontProviderHost.CERTIFICATE))[0];
        assertTrue(String.valueOf(outcome), outcome instanceof Typeface);
        // ResourcesCompat's font callback post (DispatchRunnable 2) hands the typeface to its holder.
        Typeface[] applied = {null};
        new app.core.DispatchRunnable(outcome, 2, new callback.TypefaceCallback(new widget.FontHolder() {
            public void applyTypeface(Typeface typeface) { applied[0] = typeface; }
            public void onTypefaceRequestFailed(int reason) { }
        })).run();
        assertSame(outcome, applied[0]);
    }

    @Test
    public void fontRequestFails() {
        // Each case reports its own code: an unknown family fails with 1 on the async path, a
        // wrong certificate with -2 on a direct call.
        assertEquals(1, requestAsync(request("name=No Such Family", FontProviderHost.CERTIFICATE))[0]);
        TypefaceResult wrongCertificate = (TypefaceResult) new FontRequestCallable("q2", context,
                request("name=DejaVu Sans", new byte[] {1, 2}), 400, 0).call();
        assertEquals(-2, wrongCertificate.result);
    }
}
