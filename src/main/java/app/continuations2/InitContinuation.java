/*
 * Continuation frame for DispatchersHolder.initialize: on resume it stores the incoming result,
 * marks the frame as resumed and calls initialize again with itself as the continuation.
 */
package app.continuations2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class InitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final DispatchersHolder owner;

    public InitContinuation(DispatchersHolder owner, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flag the resume so the suspend function continues from its saved state
        this.label |= Integer.MIN_VALUE;
        // The two null arguments are not read back here; the call relies on this frame to carry
        // its state across the suspension.
        return DispatchersHolder.initialize(this.owner, null, null, this);
    }
}
