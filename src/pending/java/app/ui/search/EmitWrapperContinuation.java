/*
 * Continuation for SearchPagingFlow.emit. It stores the value it is resumed with and calls emit
 * again with itself.
 */
package app.ui.search;

public final class EmitWrapperContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final SearchPagingFlow collector;
    public int label;
    public Object result;

    public EmitWrapperContinuation(SearchPagingFlow searchPagingFlow, kotlin.coroutines.Continuation continuation2) {
        super(continuation2);
        this.collector = searchPagingFlow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label is set before re-entry. emit receives null as its value and this
        // object as its continuation.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
