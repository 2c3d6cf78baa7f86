/*
 * Resumption state for StateCollector.emit: invokeSuspend stores the result, sets label's sign bit
 * and calls emit with a null value and this continuation.
 */
package app.payment;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class EmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final StateCollector owner;

    public EmitContinuation(StateCollector owner, Continuation creator) {
        super(creator);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
