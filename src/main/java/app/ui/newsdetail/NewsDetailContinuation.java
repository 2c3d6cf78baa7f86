/*
 * Stores the result and state label of a suspended emit on the collector in this$0, and resumes
 * that emit by calling it again.
 */
package app.ui.newsdetail;

import app.fetch.ResourceFlowCollector;

/* Continuation used while ResourceFlowCollector.emit is suspended. */
public final class NewsDetailContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final ResourceFlowCollector this$0;
    public Object result;
    public int label;

    public NewsDetailContinuation(ResourceFlowCollector resourceFlowCollector, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.this$0 = resourceFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit tells emit that this call resumes the saved continuation rather
        // than starting fresh.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
