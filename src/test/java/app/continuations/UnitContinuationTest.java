package app.continuations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import org.junit.Test;

/** The continuations pass a value on and hand a failure on as a failure. */
public class UnitContinuationTest {
    /**
     * Records the last result handed to it; its context is empty.
     */
    private static final class Completion implements Continuation<Object> {
        Object result;

        @Override
        public CoroutineContext getContext() {
            return EmptyCoroutineContext.INSTANCE;
        }

        @Override
        public void resumeWith(Object result) {
            this.result = result;
        }
    }

    @Test
    public void aValuePassesThrough() {
        Completion completion = new Completion();
        // A plain value reaches the completion unchanged.
        new UnitContinuation(completion).resumeWith("done");
        assertEquals("done", completion.result);
    }

    @Test
    public void aFailureIsRethrownToTheCompletion() {
        Completion completion = new Completion();
        IllegalStateException failure = new IllegalStateException("boom");
        // The completion must get a Result failure holding the same exception object.
        new UnitContinuationWithContext(completion, EmptyCoroutineContext.INSTANCE).resumeWith(ResultKt.createFailure(failure));
        assertSame(failure, ((kotlin.Result.Failure) completion.result).exception);
    }
}
