/*
 * Continuation for StoreActionFlowCollector's suspending emit. Beside result and label, L$0 and
 * L$1 give emit room to keep an object and a FlowCollector across a suspension. On resumption it
 * calls emit again with a null value and itself.
 */
package ui.order_details;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;

public final class CollectSummaryContinuation extends ContinuationImpl {
    public Object L$0;
    public FlowCollector L$1;
    public Object result;
    public int label;
    public final StoreActionFlowCollector this$0;

    public CollectSummaryContinuation(StoreActionFlowCollector storeActionFlowCollector, Continuation continuation) {
        super(continuation);
        this.this$0 = storeActionFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
