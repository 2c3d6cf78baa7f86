/*
 * Continuation for OperatorCollector.emit. It records the resumed value and calls emit again with
 * itself as continuation.
 */
package app.ui.search;

import app.checkout.OperatorCollector;

public final class ItemsEmitContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final OperatorCollector collector;
    public int label;
    public Object result;

    public ItemsEmitContinuation(OperatorCollector operatorCollector, kotlin.coroutines.Continuation continuation2) {
        super(continuation2);
        this.collector = operatorCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label is set before re-entry. emit is given null as its value and this
        // object as its continuation.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
