package app.checkout;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Continuation used by DeliveryAddressesFragment.refresh. */
public final class RefreshContinuation extends ContinuationImpl {

    /** Receiver whose suspend method is resumed. */
    public final DeliveryAddressesFragment outer;

    /** State machine label. */
    public int label;

    /** Resume value passed back by the continuation runtime. */
    public Object result;

    /** Spilled local copied between suspension points. */
    public DeliveryAddressesFragment store;

    public RefreshContinuation(DeliveryAddressesFragment outer, ContinuationImpl completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the call as a resumption via the sign bit; refresh then reads label and the
        // spilled store from this object instead of restarting.
        label |= 0b10000000000000000000000000000000;
        return outer.refresh(this);
    }
}
