package app.checkout;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Continuation used by FieldValidationFlow.emit. */
public final class EmitSwitchContinuation extends ContinuationImpl {

    /** The collector being resumed after suspension. */
    public final FieldValidationFlow outer;

    /** Resume value passed to the collector. */
    public Object result;

    /** State machine label. */
    public int label;

    public EmitSwitchContinuation(FieldValidationFlow outer, Continuation completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks re-entry by setting the sign bit of label; emit then receives this object and
        // resumes from the recorded state instead of restarting.
        label |= 0b10000000000000000000000000000000;
        return outer.emit(null, this);
    }
}
