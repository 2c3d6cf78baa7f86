/*
 * Holds the resume state of CheckOrderFragment.requestLocationPermissions: when resumed it saves
 * the result, marks the label as resuming, and calls that method again with itself so it continues
 * where it stopped.
 */
package app.checkout2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WalletLoadContinuation extends ContinuationImpl {
    public final CheckOrderFragment this$0;
    public Object result;
    public int label;

    public WalletLoadContinuation(CheckOrderFragment checkOrderFragment, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = checkOrderFragment;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // sign bit tells the suspend function it is being resumed
        this.label |= Integer.MIN_VALUE;
        return this.this$0.requestLocationPermissions(this);
    }
}
