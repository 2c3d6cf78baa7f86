/*
 * Keeps the state label, latest result and the linkedMap and cachedOwner fields for
 * ContentFetcher.produce, and calls produce again with itself when resumed.
 */
package app.data2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.LinkedHashMap;

/** Suspension state of {@link ContentFetcher#produce}. */
public final class LinkedMapContinuation extends ContinuationImpl {
    public ContentFetcher cachedOwner;
    public LinkedHashMap linkedMap;
    public final ContentFetcher owner;
    public Object result;
    public int state;

    public LinkedMapContinuation(ContentFetcher contentFetcher, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = contentFetcher;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        // produce's return value, a result or COROUTINE_SUSPENDED, goes back unchanged to whoever
        // resumed this continuation.
        return this.owner.produce(this);
    }
}
