/*
 * Saves the resume value and flags label, then calls ImageFetcher.resume with a null argument and
 * this object, so resume gets its own continuation back.
 */
package app.image.decode;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ImageFetcher fetcher;

    public FetchContinuation(ImageFetcher imageFetcher, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.fetcher = imageFetcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        return this.fetcher.resume(null, this);
    }
}
