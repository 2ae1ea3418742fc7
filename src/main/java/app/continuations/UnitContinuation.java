/*
 * Minimal coroutine continuation with no context of its own. Resuming it rethrows a failed result
 * through throwOnFailure and otherwise hands the result back unchanged, and its context is always
 * the empty one.
 */
package app.continuations;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl;

public final class UnitContinuation extends RestrictedContinuationImpl {

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        return obj;
    }

    public UnitContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final CoroutineContext getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }
}
