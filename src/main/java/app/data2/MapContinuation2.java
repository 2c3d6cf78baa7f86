/*
 * Holds a suspended CartItemsLoader.produce with a Map kept across the wait; the resumed value is
 * put in resultValue and produce is called again with itself.
 */
package app.data2;

import java.util.Map;

// Suspended state of CartItemsLoader.produce.
public final class MapContinuation2 extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public MapContinuation2(CartItemsLoader viewModel, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.owner = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.resultValue = result;
        // Label 1 becomes -2147483647.
        this.suspendLabel |= Integer.MIN_VALUE;
        return owner.produce(this);
    }

    public Object resumeValue;
    public int suspendLabel;
    public final CartItemsLoader owner;
    public Map sourceMap;
    public Object resultValue;
}
