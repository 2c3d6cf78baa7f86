/*
 * Keeps only the state label and latest result for ContentFetcher.produce, and re-enters produce
 * with itself when an awaited call completes.
 */
package app.data2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Suspension state of {@link ContentFetcher#produce}. */
public final class OwnerContinuation2 extends ContinuationImpl {
    public final ContentFetcher owner;
    public Object result;
    public int state;

    public OwnerContinuation2(ContentFetcher contentFetcher, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = contentFetcher;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Label 2 becomes Integer.MIN_VALUE + 2: the sign bit is added and the low bits stay.
        this.state |= Integer.MIN_VALUE;
        return this.owner.produce(this);
    }
}
