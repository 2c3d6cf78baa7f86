/*
 * Holds one suspended state of AccountActions.produce, with a second AccountActions reference kept
 * across the wait, and re-enters produce with itself on resume.
 */
package app.data2;

// Suspended state of AccountActions.produce.
public final class OfferLookupContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public OfferLookupContinuation(AccountActions viewModel, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.owner = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.resumeValue = result;
        // Label 1 becomes -2147483647.
        this.suspendLabel |= Integer.MIN_VALUE;
        return owner.produce(this);
    }

    public AccountActions offerCache;
    public Object resumeValue;
    public int suspendLabel;
    public final AccountActions owner;
}
