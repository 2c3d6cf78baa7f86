/*
 * Stores the label and result of a suspended flow.emit call so it can be re-entered with its own
 * state.
 */
package app.checkout3;

import app.binding.DispatchingCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OrderFlowEmitContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final DispatchingCollector flow;

    public OrderFlowEmitContinuation(DispatchingCollector flow, Continuation continuation) {
        super(continuation);
        this.flow = flow;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The flag bit marks a resume; the lower bits keep the label.
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
