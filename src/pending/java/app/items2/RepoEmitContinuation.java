/*
 * Continuation for a paused SearchPagingFlow.emit call. On resume it saves the result, sets the
 * resumed flag and calls emit again with itself.
 */
package app.items2;

import app.ui.search.SearchPagingFlow;

public final class RepoEmitContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public final SearchPagingFlow source;
    /**
     * Only bit 31 is set on resume, so a label of 3 reads 0x80000003 afterwards.
     */
    public int labelBits;
    public java.lang.Object result;

    public RepoEmitContinuation(SearchPagingFlow source, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.source = source;
    }

    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object p1) {
        this.result = p1;
        // mark the continuation as resumed before re-entering emit
        int i2 = labelBits | Integer.MIN_VALUE;
        labelBits = i2;
        // Passes null as the value; the saved result and flags travel in this object.
        return source.emit(null, this);
    }

}
