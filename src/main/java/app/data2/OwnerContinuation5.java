/*
 * Keeps the state label, latest result and a cachedOwner slot for ApiFetcher.produce, re-entering
 * produce with itself on resume.
 */
package app.data2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Suspension state of {@link ApiFetcher#produce}. */
public final class OwnerContinuation5 extends ContinuationImpl {
    public ApiFetcher cachedOwner;
    public final ApiFetcher owner;
    public Object result;
    public int state;

    public OwnerContinuation5(ApiFetcher apiFetcher, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = apiFetcher;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit is set without touching the low bits, so label 1 becomes -2147483647.
        this.state |= Integer.MIN_VALUE;
        return this.owner.produce(this);
    }
}
