package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import dispatch.LimitedDispatcher;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** DispatchRunnable's default kind: the limited dispatcher's worker draining queued tasks. */
@RunWith(RobolectricTestRunner.class)
public class LimitedDispatchTest {
    /** Keeps what it is asked to run. */
    static final class HeldDispatcher extends CoroutineDispatcher {
        final List<Runnable> held = new ArrayList<>();

        @Override
        public void dispatch(CoroutineContext context, Runnable block) {
            held.add(block);
        }
    }

    private final HeldDispatcher pool = new HeldDispatcher();
    /**
     * Parallelism 1: at most one worker is handed to the pool at a time.
     */
    private final LimitedDispatcher limited = new LimitedDispatcher(pool, 1);
    private final List<Integer> ran = new ArrayList<>();

    private void queue(int count) {
        for (int i = 0; i < count; i++) {
            // n is fixed at queue time from the tasks already run, e.g. queue(2) on an empty list
            // queues 0 and 1.
            int n = ran.size() + i;
            limited.dispatch(EmptyCoroutineContext.INSTANCE, () -> ran.add(n));
        }
    }

    @Test
    public void oneWorkerRunsQueuedTasksInOrderPastAFailure() {
        List<Throwable> reported = new ArrayList<>();
        Thread.UncaughtExceptionHandler before = Thread.currentThread().getUncaughtExceptionHandler();
        // A failing task is reported to this thread's handler; swapping it lets the test read the
        // report, and finally restores it.
        Thread.currentThread().setUncaughtExceptionHandler((thread, error) -> reported.add(error));
        try {
            queue(2);
            limited.dispatch(EmptyCoroutineContext.INSTANCE, () -> {
                throw new IllegalStateException("task failed");
            });
            limited.dispatch(EmptyCoroutineContext.INSTANCE, () -> ran.add(2));
            // Four dispatches give only one worker; running it drains all four, going on past the
            // failing task.
            assertEquals(1, pool.held.size());
            pool.held.remove(0).run();
        } finally {
            Thread.currentThread().setUncaughtExceptionHandler(before);
        }
        assertEquals(List.of(0, 1, 2), ran);
        assertEquals("task failed", reported.get(0).getMessage());
        assertTrue(pool.held.isEmpty());
    }

    @Test
    public void workerHandsBackAfterSixteenTasks() {
        // 20 queued tasks: the worker runs 16, then hands itself back to the pool for the other 4.
        queue(20);
        pool.held.remove(0).run();
        assertEquals(16, ran.size());
        assertEquals(1, pool.held.size());
        pool.held.remove(0).run();
        assertEquals(20, ran.size());
    }
}
