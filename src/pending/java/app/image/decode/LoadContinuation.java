/*
 * Continuation for ImageFetcher.loadData: when resumed, it stores the value, sets the top bit of
 * label and calls loadData with itself.
 */
package app.image.decode;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import fetch.FetchRequest;

public final class LoadContinuation extends ContinuationImpl {
    /**
     * instance, request and data are never written here; they are public slots that loadData can
     * fill and read.
     */
    public ImageFetcher instance;
    public FetchRequest request;
    public Object data;
    public Object result;
    public int label;
    public final ImageFetcher fetcher;

    public LoadContinuation(ImageFetcher imageFetcher, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.fetcher = imageFetcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        return this.fetcher.loadData(this);
    }
}
