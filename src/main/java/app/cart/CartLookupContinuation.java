package app.cart;

import com.cyroren.pz.valueobject.Item;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Continuation used by CheckoutPreparer.prepareCheckout. */
public final class CartLookupContinuation extends ContinuationImpl {

    /** Receiver whose suspend method is resumed. */
    public final CheckoutPreparer outer;

    /** State machine label. */
    public int label;

    /** Spilled local copied between suspension points. */
    public Object result;

    public Item item;

    public Item previousItem;

    public long timeout;

    public boolean flag;

    /** Resume value passed back by the continuation runtime. */
    public Object result2;

    public CartLookupContinuation(CheckoutPreparer outer, ContinuationImpl completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The resume value goes to result2, because result already holds a spilled local.
        this.result2 = result;
        // The sign bit flags re-entry, so prepareCheckout resumes from label using the locals
        // spilled into item, previousItem, timeout and flag.
        label |= 0b10000000000000000000000000000000;
        return outer.prepareCheckout(null, 0L, false, this);
    }
}
