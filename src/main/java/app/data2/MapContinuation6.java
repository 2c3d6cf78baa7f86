/*
 * Keeps the state label, latest result and the map and cachedOwner fields for
 * OrderCheckCall.produce, re-entering produce when resumed.
 */
package app.data2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.Map;

/** Suspension state of {@link OrderCheckCall#produce}. */
public final class MapContinuation6 extends ContinuationImpl {
    public OrderCheckCall cachedOwner;
    public Map map;
    public final OrderCheckCall owner;
    public Object result;
    public int state;

    public MapContinuation6(OrderCheckCall orderCheckCall, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = orderCheckCall;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit is set and the low bits kept, so label 2 becomes Integer.MIN_VALUE + 2.
        this.state |= Integer.MIN_VALUE;
        return this.owner.produce(this);
    }
}
