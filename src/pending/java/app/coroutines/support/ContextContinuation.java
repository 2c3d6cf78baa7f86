package app.coroutines.support;

import coroutines.base.ContinuationImpl;

import coroutines.core.CoroutineContext2;
import coroutines.core.Continuation2;

import runtime.ResultKt;

/**
 * Same pass-through resume as ReturnContinuation, but it carries an explicit coroutine context.
 */
public final class ContextContinuation extends ContinuationImpl {
    public ContextContinuation(CoroutineContext2 coroutineContext2, Continuation2 continuation2) {
        super(coroutineContext2, continuation2);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        return obj;
    }
}
