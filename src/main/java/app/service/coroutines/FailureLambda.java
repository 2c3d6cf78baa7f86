/*
 * Coroutine body that reports a stored Throwable to an AuthCallback by calling onFailure when it
 * runs. One class serves several variants chosen by a field. create copies callback, failure and
 * variant into a fresh instance bound to the given continuation, invoke builds that copy and runs
 * it at once with Unit, and invokeSuspend does the work. Variants 0 and 1, and any value not in 0
 * to 3, skip a null callback and then return null. Variants 2 and 3 always call the callback and
 * return Unit.
 */
package app.service.coroutines;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;

import app.callbacks.AuthCallback;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

public final class FailureLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Values 0 to 3 select fixed cases; every other value, including negative ones, takes the
     * default branch, and create normalizes it to 4.
     */
    public final int variant;
    public final AuthCallback callback;
    public final Throwable failure;

    /**
     * Arity 2 counts the scope receiver and the continuation, matching Function2.
     */
    public FailureLambda(AuthCallback authCallback, Throwable th, Continuation continuation2, int i) {
        super(2, continuation2);
        this.variant = i;
        this.callback = authCallback;
        this.failure = th;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        // Each branch copies the same callback and failure; only the variant passed to the copy
        // differs.
        switch (this.variant) {
            case 0: {
                return new FailureLambda(this.callback, this.failure, continuation2, 0);
            }
            case 1: {
                return new FailureLambda(this.callback, this.failure, continuation2, 1);
            }
            case 2: {
                return new FailureLambda(this.callback, this.failure, continuation2, 2);
            }
            case 3: {
                return new FailureLambda(this.callback, this.failure, continuation2, 3);
            }
            default: {
                return new FailureLambda(this.callback, this.failure, continuation2, 4);
            }
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                // obj is only cast to CoroutineScope and is otherwise unused, so a non-scope
                // argument throws ClassCastException.
                return ((FailureLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            }
            case 1: {
                return ((FailureLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            }
            case 2: {
                return ((FailureLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            }
            case 3: {
                return ((FailureLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            }
            default: {
                return ((FailureLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int n = this.variant;
        AuthCallback authCallback = this.callback;
        Throwable th = this.failure;
        Object obj2 = null;
        switch (n) {
            case 0: 
            case 1: {
                CoroutineSingletons _boundary = CoroutineSingletons.COROUTINE_SUSPENDED;
                // A failed result passed in on resume is rethrown before the callback is reached.
                ResultKt.throwOnFailure(obj);
                if (authCallback != null) {
                    authCallback.onFailure(th);
                    // Returns Unit after notifying, but null when callback is null; for example,
                    // variant 0 with a null callback returns null without any call.
                    obj2 = Unit.INSTANCE;
                    break;
                }
                break;
            }
            case 2: 
            case 3: {
                CoroutineSingletons _boundary = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // Variants 2 and 3 require a non-null callback; a null one raises
                // NullPointerException here.
                authCallback.onFailure(th);
                return Unit.INSTANCE;
            }
            default: {
                CoroutineSingletons _boundary = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                if (authCallback != null) {
                    authCallback.onFailure(th);
                    obj2 = Unit.INSTANCE;
                    break;
                }
                break;
            }
        }
        return obj2;
    }
}
