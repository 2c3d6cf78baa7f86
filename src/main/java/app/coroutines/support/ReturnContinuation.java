/*
 * Restricted continuation without a context argument that rethrows a failed result and otherwise
 * returns the resumed value unchanged.
 */
package app.coroutines.support;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl;

public final class ReturnContinuation extends RestrictedContinuationImpl {
    public ReturnContinuation(Continuation continuation2) {
        super(continuation2);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        return obj;
    }
}
