/*
 * Keeps the resume state of CheckOrderFragment.fetchLocation, including two saved locals; on
 * resume it stores the value, flags the label and re-enters fetchLocation with itself.
 */
package app.checkout2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WalletStateContinuation extends ContinuationImpl {
    /**
     * These slots hold a fragment and a one-argument function across the pause.
     */
    public CheckOrderFragment L$0;
    public kotlin.jvm.functions.Function1 L$1;
    public final CheckOrderFragment this$0;
    public Object result;
    public int label;

    public WalletStateContinuation(CheckOrderFragment this$0, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = this$0;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // sign bit tells the suspend function it is being resumed
        this.label |= Integer.MIN_VALUE;
        // Null is passed as the first argument; the resumed value is in result.
        return this.this$0.fetchLocation(null, this);
    }
}
