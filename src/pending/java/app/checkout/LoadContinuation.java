package app.checkout;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Continuation used by DeliveryAddressesFragment.load. */
public final class LoadContinuation extends ContinuationImpl {

    /** Receiver whose suspend method is resumed. */
    public final DeliveryAddressesFragment outer;

    /** State machine label. */
    public int label;

    /** Resume value passed back by the continuation runtime. */
    public Object result;

    /** Spilled local copied between suspension points. */
    public DeliveryAddressesFragment store;

    public LoadContinuation(DeliveryAddressesFragment outer, ContinuationImpl completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit flags re-entry: load gets this object back and resumes from label, reading
        // spilled state such as store from it.
        label |= 0b10000000000000000000000000000000;
        return outer.load(this);
    }
}
