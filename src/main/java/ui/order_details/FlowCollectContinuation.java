/*
 * Continuation for DispatchingCollector's suspending emit. It saves the resumed value in result,
 * sets the top bit of label, and calls emit again with a null value and itself as the
 * continuation.
 */
package ui.order_details;

import app.binding.DispatchingCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowCollectContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final DispatchingCollector this$0;

    public FlowCollectContinuation(DispatchingCollector dispatchingCollector, Continuation continuation) {
        super(continuation);
        this.this$0 = dispatchingCollector;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
