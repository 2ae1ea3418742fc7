package app.holder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Sentry AndroidLazyEvaluator: the factory runs once while it gives a value, and again while it gives null. */
@RunWith(RobolectricTestRunner.class)
public class LazyHolderTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void createsOnceWithTheAppInfoFactory() {
        LazyHolder holder = new LazyHolder(new androidx.lifecycle.MultiPurposeCallback(0));
        Object info = holder.get(context);
        assertEquals(context.getPackageName(), ((android.content.pm.ApplicationInfo) info).packageName);
        // The second get returns the same object without calling the factory again.
        assertSame(info, holder.get(context));
    }

    @Test
    public void nullResultIsTriedAgain() {
        AtomicInteger calls = new AtomicInteger();
        // The factory answers null on its first call and "value" after that. Null is not kept, so
        // the second get calls again and the third reuses "value": two calls in all.
        LazyHolder holder = new LazyHolder(ctx -> calls.incrementAndGet() < 2 ? null : "value");
        assertNull(holder.get(context));
        assertEquals("value", holder.get(context));
        assertEquals("value", holder.get(context));
        assertEquals(2, calls.get());
    }

    @Test
    public void holderBuiltWithoutFactoryGivesItsSet() {
        // Without a factory the holder gives a Set, and the same Set on every get.
        LazyHolder holder = new LazyHolder();
        assertTrue(holder.get(context) instanceof java.util.Set);
        assertSame(holder.get(context), holder.get(context));
    }
}
