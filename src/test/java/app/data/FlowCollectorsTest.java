package app.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import io.sentry.internal.debugmeta.MultiPurposeDelegate;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;
import org.junit.Test;

/** The flow collectors: MultiPurposeDelegate's dropWhile through PreferenceFlow kind 1, and the store-state collector. */
public class FlowCollectorsTest {
    private final List<Object> seen = new ArrayList<>();
    /**
     * The collector records every value in seen and returns Unit, so each test can assert the
     * exact sequence that reached the downstream end.
     */
    private final FlowCollector<Object> into = (value, continuation) -> {
        seen.add(value);
        return kotlin.Unit.INSTANCE;
    };

    /**
     * Each emit runs in its own runBlocking, so an exception thrown by the collector propagates
     * out of emit to the assertThrows caller.
     */
    private void emit(StoreFlowCollector collector, Object value) throws InterruptedException {
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> collector.emit(value, continuation));
    }

    @Test
    public void dropWhileSkipsOnlyTheLeadingMatches() throws Exception {
        // dropWhile stops dropping at the first value that fails the predicate. Here 1 and 2 are
        // dropped and 5 ends the prefix, so the trailing 1 passes even though it is below 3.
        Function2<Object, Object, Object> below3 = (value, continuation) -> (Integer) value < 3;
        MultiPurposeDelegate dropped = new MultiPurposeDelegate(below3, 0, FlowKt.flowOf(1, 2, 5, 1));
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> dropped.collect(into, continuation));
        assertEquals(Arrays.asList(5, 1), seen);
    }

    @Test
    public void aLoadedStateEmitsItsValueAndAReadFailureIsRethrown() throws Exception {
        StoreFlowCollector states = new StoreFlowCollector(into, 1);
        emit(states, new datastore.Data<>("loaded"));
        assertEquals(Arrays.asList("loaded"), seen);

        IOException failure = new IOException("unreadable");
        assertSame(failure, assertThrows(IOException.class, () -> emit(states, new datastore.ReadException<>(failure))));
        // An uninitialized state is neither a value nor a read failure, and it surfaces as
        // IllegalStateException.
        assertThrows(IllegalStateException.class, () -> emit(states, datastore.UnInitialized.INSTANCE));
    }

    @Test
    public void aValueIsPassedOnInTheOtherContext() throws Exception {
        // The value is emitted on the IO dispatcher but still reaches seen before runBlocking
        // returns.
        PreferenceFlow other = new PreferenceFlow(into, kotlinx.coroutines.Dispatchers.getIO());
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> other.emit("moved", continuation));
        assertEquals(Arrays.asList("moved"), seen);
    }
}
