package app.checkout;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Continuation used by OperatorCollector.emit. */
public final class EmitDirectContinuation extends ContinuationImpl {

    /** The collector being resumed after suspension. */
    public final OperatorCollector outer;

    /** Resume value passed to the collector. */
    public Object result;

    /** State machine label. */
    public int label;

    public EmitDirectContinuation(OperatorCollector outer, Continuation completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit makes label negative to flag a resumption; emit gets this
        // continuation back and continues from its saved state.
        label |= 0b10000000000000000000000000000000;
        return outer.emit(null, this);
    }
}
