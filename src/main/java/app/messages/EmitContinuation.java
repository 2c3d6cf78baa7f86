/*
 * Holds the suspension state of OperatorCollector.emit, keeping the resumed value and label so
 * that resuming calls emit again with this continuation instead of a new one.
 */
package app.messages;

import app.checkout.OperatorCollector;
import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final OperatorCollector owner;

    public EmitContinuation(OperatorCollector operatorCollector, Continuation continuation) {
        super(continuation);
        this.owner = operatorCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags the re-entry as a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
