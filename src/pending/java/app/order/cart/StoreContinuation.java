/*
 * Continuation for AnaloguesCollector.collectStore: it stores the resume value, sets the top bit
 * of label and re-enters collectStore with a null value and itself.
 */
package app.order.cart;

import com.cyroren.pz.valueobject.OrderCheckResponseStore;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StoreContinuation extends ContinuationImpl {
    /**
     * fragment and store are never written here, and fragment is typed as an AnaloguesCollector.
     */
    public AnaloguesCollector fragment;
    public OrderCheckResponseStore store;
    public Object result;
    public int label;
    public final AnaloguesCollector collector;

    public StoreContinuation(AnaloguesCollector analoguesCollector, Continuation continuation) {
        super(continuation);
        this.collector = analoguesCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        return this.collector.collectStore(null, this);
    }
}
