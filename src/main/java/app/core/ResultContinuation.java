/*
 * Continuation with an empty context that, when resumed, keeps the result itself and does not pass
 * it on to any caller.
 */
package app.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function3;

public final class ResultContinuation implements Continuation
{
    public Continuation callerContinuation;
    public Object result;
    public Unit unitResult;
    public Function3 owner;


    @Override
    public final CoroutineContext getContext()
    {
        return EmptyCoroutineContext.INSTANCE;
    }

    @Override
    public final void resumeWith(Object result)
    {
        // The caller link is cleared before the result is stored, so after resumption the object
        // holds only the result.
        callerContinuation = null;
        this.result = result;
    }
}
