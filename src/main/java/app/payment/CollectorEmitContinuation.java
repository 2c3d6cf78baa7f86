/*
 * Continuation for DispatchingCollector.emit that stores the result it is resumed with and calls
 * emit again with itself.
 */
package app.payment;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

import app.ui.DispatchingCollector;

public final class CollectorEmitContinuation extends ContinuationImpl
{
    public Object result;

    public int label;
    public final DispatchingCollector collector;

    public CollectorEmitContinuation(DispatchingCollector collector, Continuation continuation)
    {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result)
    {
        this.result = result;
        // Only the sign bit of label is set; its lower bits are kept unchanged.
        this.label |= Integer.MIN_VALUE;
        // The emitted value is passed as null, with this continuation as the second argument.
        return this.collector.emit(null, this);
    }
}
