/*
 * Suspended frame for BaseListFetcher.fetchAll, with four untyped slots for values held across a
 * suspension; on resume it stores the result and calls fetchAll again with this frame.
 */
package app.fetch;

public final class ProcessContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object first;
    public Object fourth;
    public Object result;
    public Object second;
    public Object third;
    public int label;
    public final BaseListFetcher processor;

    public ProcessContinuation(BaseListFetcher baseListFetcher, kotlin.coroutines.jvm.internal.ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.processor = baseListFetcher;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // OR-ing in Integer.MIN_VALUE changes only the sign bit of label, never the step held
        // below it.
        this.label |= Integer.MIN_VALUE;
        return processor.fetchAll(this);
    }
}
