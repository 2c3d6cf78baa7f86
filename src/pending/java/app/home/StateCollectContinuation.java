package app.home;

import app.checkout.OperatorCollector;

public final class StateCollectContinuation extends fm.c {
    public Object result;
    public int label;
    public final OperatorCollector collector;

    public StateCollectContinuation(OperatorCollector collector, dm.c continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // Sets the sign bit of label on each resume, then re-enters emit with this continuation.
        this.label |= Integer.MIN_VALUE;
        return collector.emit(null, this);
    }
}
