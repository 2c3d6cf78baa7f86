/*
 * Resume object for ResourceLoader.load: resuming stores the incoming value in result, sets the
 * top bit of labelBits and calls load again with itself; cachedLoader is not written here.
 */
package app.payment;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoaderContinuation extends ContinuationImpl {
    public ResourceLoader cachedLoader;
    public Object result;
    public int labelBits;
    public final ResourceLoader loader;

    public LoaderContinuation(ResourceLoader resourceLoader, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.loader = resourceLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelBits |= Integer.MIN_VALUE;
        return this.loader.load(this);
    }
}
