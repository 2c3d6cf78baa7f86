/*
 * Continuation for OperatorCollector.emit. It saves the resumed value and re-enters emit, passing
 * itself.
 */
package app.ui.search;

import app.checkout.OperatorCollector;

public final class ResourceEmitContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final OperatorCollector collector;
    public int label;
    public Object result;

    public ResourceEmitContinuation(OperatorCollector operatorCollector, kotlin.coroutines.Continuation continuation2) {
        super(continuation2);
        this.collector = operatorCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label is set first. emit then gets null as its value and this object as
        // its continuation.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
