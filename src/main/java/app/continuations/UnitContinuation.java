package app.continuations;

import app.coroutines.Continuation;
import app.coroutines.CoroutineContext;
import app.coroutines.EmptyContext;
import app.coroutines.internal.RestrictedContinuation;

/**
 * Continuation with no context of its own that just passes its result through.
 */
public final class UnitContinuation extends RestrictedContinuation {

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed result is rethrown here; otherwise the value is returned unchanged.
        v4.Results.throwOnFailure(obj);
        return obj;
    }

    public UnitContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final CoroutineContext getContext() {
        return EmptyContext.INSTANCE;
    }
}
