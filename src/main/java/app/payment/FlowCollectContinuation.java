/*
 * Continuation for TransformCollector.emit that records the result it is resumed with and calls
 * emit again with itself.
 */
package app.payment;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class FlowCollectContinuation extends ContinuationImpl
{
    public Object result;

    public int label;

    public final TransformCollector flow;

    public FlowCollectContinuation(TransformCollector flow, Continuation continuation)
    {
        super(continuation);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object result)
    {
        this.result = result;
        // Sets only the sign bit of label and keeps its lower bits unchanged for the call that
        // follows.
        this.label |= Integer.MIN_VALUE;
        return flow.emit(null,this);
    }
}
