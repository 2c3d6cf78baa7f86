/*
 * Continuation for StoreActionFlowCollector's suspending emit. It records the resumed value in
 * result, sets the sign bit of label, and re-enters emit with a null value and this object.
 */
package ui.order_details;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CartSummaryContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final StoreActionFlowCollector this$0;

    public CartSummaryContinuation(StoreActionFlowCollector storeActionFlowCollector, Continuation continuation) {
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
