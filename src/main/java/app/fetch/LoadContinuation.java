/*
 * Suspended frame for BaseListFetcher.saveLastSuccess, with slots for the fetcher, a ReviewDao and
 * a key besides the resume value and step label; resuming calls saveLastSuccess again with this
 * frame.
 */
package app.fetch;

import app.data3.ReviewDao;

public final class LoadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public BaseListFetcher store;
    public ReviewDao request;
    public String key;
    public Object result;
    public int label;
    public final BaseListFetcher loader;

    public LoadContinuation(BaseListFetcher baseListFetcher, kotlin.coroutines.jvm.internal.ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.loader = baseListFetcher;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Setting the sign bit leaves the step number in the lower bits of label unchanged.
        this.label |= Integer.MIN_VALUE;
        return loader.saveLastSuccess(this);
    }
}
