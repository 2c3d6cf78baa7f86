/*
 * Keeps a suspended CreateOrderLambda.produce with two HashMaps and a String held across the wait;
 * on resume the value is stored in resultValue and produce runs again with this object.
 */
package app.data2;

import java.util.HashMap;

// Suspended state of CreateOrderLambda.produce.
public final class MapRequestContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public MapRequestContinuation(CreateOrderLambda viewModel, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.owner = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.resultValue = result;
        // Label 2 becomes -2147483646, the low bits unchanged.
        this.suspendLabel |= Integer.MIN_VALUE;
        return owner.produce(this);
    }

    public Object resumeValue;
    public int suspendLabel;
    public final CreateOrderLambda owner;

    public Object resultValue;
    public HashMap localAdds;
    public HashMap responseMap;
    public String returnItemId;
}
