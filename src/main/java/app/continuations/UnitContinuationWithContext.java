package app.continuations;

import app.coroutines.Continuation;
import app.coroutines.CoroutineContext;
import app.coroutines.internal.AbstractContinuationWithContext;

/**
 * Same pass-through step as UnitContinuation, but carries the context it is given.
 */
public final class UnitContinuationWithContext extends AbstractContinuationWithContext {

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows on a failed result, otherwise returns it as is.
        v4.Results.throwOnFailure(obj);
        return obj;
    }

    public UnitContinuationWithContext(Continuation continuation, CoroutineContext coroutineContext) {
        super(continuation, coroutineContext);
    }
}
