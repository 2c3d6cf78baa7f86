/*
 * Keeps a suspended emit's state on the collector field: the label to resume at and the value it
 * was resumed with.
 */
package app.auth.fragment;

import app.ui.DispatchingCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SharedFlowEmitContinuation extends ContinuationImpl {
    public final DispatchingCollector collector;
    public int label;
    public Object result;

    public SharedFlowEmitContinuation(DispatchingCollector collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The same frame is passed back in, so emit continues rather than starting anew.
        return this.collector.emit(null, this);
    }
}
