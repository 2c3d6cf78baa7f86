package app.checkout;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Continuation used by FieldValidationFlow.emit. */
public final class EmitSwitchCachedContinuation extends ContinuationImpl {

    /** The collector being resumed after suspension. */
    public final FieldValidationFlow outer;

    /** Resume value passed to the collector. */
    public Object result;

    /** State machine label. */
    public int label;

    public EmitSwitchCachedContinuation(FieldValidationFlow outer, Continuation completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit on label tells emit it is being resumed, so it continues from the stored
        // state using this continuation rather than starting afresh.
        label |= 0b10000000000000000000000000000000;
        return outer.emit(null, this);
    }
}
