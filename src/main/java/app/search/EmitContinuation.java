/*
 * Continuation used when an OperatorCollector's emit has to suspend. On resumption it stores the
 * delivered result, sets the top bit of its label and calls emit again with itself. The set bit
 * marks the call as a resumption rather than a fresh emission, so emit can continue from its saved
 * state.
 */
package app.search;

import app.checkout.OperatorCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl
{
    public final OperatorCollector collector;
    public Object result;
    public int labelBits;

    public EmitContinuation(OperatorCollector collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        labelBits |= Integer.MIN_VALUE;
        return collector.emit(null, this);
    }
}
