package app.coroutines.support;

import coroutines.base.RestrictedContinuationImpl;

import coroutines.core.Continuation2;

import runtime.ResultKt;

/**
 * Resumes by rethrowing a failure result or returning the value unchanged.
 */
public final class ReturnContinuation extends RestrictedContinuationImpl {
    public ReturnContinuation(Continuation2 continuation2) {
        super(continuation2);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        return obj;
    }
}
