/*
 * Continuation frame for CarrotService.connectInternal, whose fields hold the suspended call's
 * saved value, callback, lambda, result and label. When resumed, it stores the result, sets the
 * sign bit of label, and calls connectInternal again with null arguments and this frame as its
 * continuation.
 */
package app.service.coroutines;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.callbacks.AuthCallback;

public final class ConnectContinuation extends ContinuationImpl {
    public Object value;
    public AuthCallback callback;
    public SuspendLambda sourceLambda;
    public Object result;
    public int label;
    public final CarrotService owner;

    public ConnectContinuation(CarrotService carrotService, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = carrotService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return CarrotService.connectInternal(owner, null, null, null, this);
    }
}
