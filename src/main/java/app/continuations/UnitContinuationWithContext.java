/*
 * Same pass-through continuation as UnitContinuation, but built on ContinuationImpl with the
 * coroutine context the caller supplies. A failure result is rethrown; any other result is
 * returned as is.
 */
package app.continuations;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UnitContinuationWithContext extends ContinuationImpl {

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        return obj;
    }

    public UnitContinuationWithContext(Continuation continuation, CoroutineContext coroutineContext) {
        super(continuation, coroutineContext);
    }
}
