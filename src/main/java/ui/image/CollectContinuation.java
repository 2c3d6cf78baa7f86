/*
 * Continuation for a suspended DispatchingCollector.emit call. invokeSuspend stores the result and
 * sets the sign bit of label to flag a resumption. It then re-enters emit with itself as the
 * continuation.
 */
package ui.image;

import app.binding.DispatchingCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final DispatchingCollector flow;

    public CollectContinuation(DispatchingCollector flow, Continuation completion) {
        super(completion);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return flow.emit(null, this);
    }
}
