package app.checkout;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Continuation used by OperatorCollector.emit. */
public final class EmitCachedContinuation extends ContinuationImpl {

    /** The collector being resumed after suspension. */
    public final OperatorCollector outer;

    /** Resume value passed to the collector. */
    public Object result;

    /** State machine label. */
    public int label;

    public EmitCachedContinuation(OperatorCollector outer, Continuation completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit flags this call as a resumption, so emit picks up at the saved label rather
        // than starting from the first state.
        label |= 0b10000000000000000000000000000000;
        return outer.emit(null, this);
    }
}
