package app.handlers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import io.sentry.IScope;
import io.sentry.IScopeObserver;
import io.sentry.ITransaction;
import io.sentry.Scope;
import io.sentry.SentryOptions;
import io.sentry.Session;
import io.sentry.SpanContext;
import io.sentry.protocol.App;
import io.sentry.protocol.Contexts;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Sentry scope callbacks (ScopeCallback.run) of MultiPurposeHandler. */
@RunWith(RobolectricTestRunner.class)
public class MultiPurposeHandlerScopeTest {
    private final List<String> seen = new ArrayList<>();
    private Scope scope;

    @Before
    public void setUp() {
        SentryOptions options = new SentryOptions();
        // The observer records each callback as a tagged string, so the tests can check which
        // notifications fire and in what order.
        options.getScopeObservers().add(new IScopeObserver() {
            @Override
            public void setContexts(Contexts contexts) {
                seen.add("contexts:" + contexts.toContextType(App.class, "app").viewNames);
            }

            @Override
            public void setTransaction(String transaction) {
                seen.add("transaction:" + transaction);
            }

            @Override
            public void setTrace(SpanContext spanContext, IScope scope) {
                seen.add("trace:" + spanContext.origin);
            }
        });
        scope = new Scope(options);
    }

    @Test
    public void screenIsRecordedAsTheAppViewAndObserversAreTold() {
        // Kind 3 sets the screen and also records it as the app context's view names.
        new MultiPurposeHandler("MainActivity", 3).run(scope);
        assertEquals("MainActivity", scope.screen);
        assertEquals(Collections.singletonList("MainActivity"), scope.contexts.toContextType(App.class, "app").viewNames);

        // A null screen clears both the screen and the view names, and observers are told again
        // with the cleared contexts.
        new MultiPurposeHandler(null, 3).run(scope);
        assertNull(scope.screen);
        assertNull(scope.contexts.toContextType(App.class, "app").viewNames);
        assertEquals(List.of("contexts:[MainActivity]", "contexts:null"), seen);
    }

    @Test
    public void transactionIsClearedOnlyWhileItIsStillTheSame() {
        ITransaction first = new ITransaction() { };
        ITransaction other = new ITransaction() { };
        scope.transaction = other;
        // Clearing is compare-then-clear: a different current transaction stays in place and no
        // observer hears about it.
        new MultiPurposeHandler(null, first).run(scope);
        assertSame(other, scope.transaction);

        scope.transaction = first;
        new MultiPurposeHandler(null, first).run(scope);
        assertNull(scope.transaction);
        // Only the matching clear notified observers.
        assertEquals(List.of("transaction:null"), seen);
    }

    @Test
    public void sessionStartIsStoredOnce() {
        io.sentry.android.core.LifecycleWatcher tracker = new io.sentry.android.core.LifecycleWatcher();
        scope.session = new Session(new Date(1234L));
        // The tracker keeps the first session's start time, so the second run with a later start
        // leaves 1234 in place.
        new MultiPurposeHandler(tracker, 6).run(scope);
        scope.session = new Session(new Date(9999L));
        new MultiPurposeHandler(tracker, 6).run(scope);
        assertEquals(1234L, tracker.lastUpdatedSession.get());
    }

    @Test
    public void newTraceAndClearedScope() {
        scope.fingerprint.add("f");
        scope.tags.put("t", "v");
        // accept starts a new trace, and observers see its origin as "auto".
        new MultiPurposeHandler(scope, 0).accept(null);
        assertEquals(List.of("trace:auto"), seen);

        // MultiPurposeCallback's ScopeCallback: scope.clear()
        new androidx.lifecycle.MultiPurposeCallback(0).run(scope);
        // Clearing empties the fingerprint and the tags and reports the transaction to observers
        // as null.
        assertTrue(scope.fingerprint.isEmpty() && scope.tags.isEmpty());
        assertEquals(List.of("trace:auto", "transaction:null"), seen);
    }
}
