/*
 * Continuation bound to an explicit CoroutineContext whose body passes the resumed result straight
 * through. A failure result is rethrown, and any success value is returned unchanged.
 */
package app.coroutines.support;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContextContinuation extends ContinuationImpl {
    public ContextContinuation(CoroutineContext coroutineContext2, Continuation continuation2) {
        super(continuation2, coroutineContext2);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        return obj;
    }
}
