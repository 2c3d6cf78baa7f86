/*
 * Continuation for TransformCollector.emit; on resumption it saves the result and enters emit
 * again with a null value and itself.
 */
package app.payment;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class FlowEmitContinuation extends ContinuationImpl
{
    public Object result;

    public int label;
    public final TransformCollector flow;

    public FlowEmitContinuation(TransformCollector flow, Continuation continuation)
    {
        super(continuation);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object result)
    {
        this.result = result;
        // Only the sign bit changes; the lower bits of label stay as they were.
        this.label |= Integer.MIN_VALUE;
        return flow.emit(null, this);
    }
}
