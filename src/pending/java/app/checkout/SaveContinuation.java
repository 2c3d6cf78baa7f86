package app.checkout;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Continuation used by DeliveryAddressesFragment.save. */
public final class SaveContinuation extends ContinuationImpl {

    /** Receiver whose suspend method is resumed. */
    public final DeliveryAddressesFragment outer;

    /** State machine label. */
    public int label;

    /** Resume value passed back by the continuation runtime. */
    public Object result;

    /** Spilled local copied between suspension points. */
    public DeliveryAddressesFragment previous;

    public DeliveryAddressesFragment store;

    public SaveContinuation(DeliveryAddressesFragment outer, ContinuationImpl completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks re-entry, so save resumes from label rather than starting over.
        label |= 0b10000000000000000000000000000000;
        // save is static, so the receiver is passed explicitly along with this continuation, which
        // holds previous and store.
        return DeliveryAddressesFragment.save(outer, this);
    }
}
