/*
 * Keeps the state label, latest result and a cachedOwner slot for CitySyncRepository.saveCity, and
 * re-enters saveCity with itself when resumed.
 */
package app.data2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Suspension state of {@link CitySyncRepository#saveCity}. */
public final class OwnerEmitContinuation extends ContinuationImpl {
    public final CitySyncRepository owner;
    public Object result;
    public int state;
    public CitySyncRepository cachedOwner;

    public OwnerEmitContinuation(CitySyncRepository citySyncRepository, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = citySyncRepository;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Adds the sign bit and keeps the low bits, so label 2 becomes Integer.MIN_VALUE + 2.
        this.state |= Integer.MIN_VALUE;
        return this.owner.saveCity(null, this);
    }
}
