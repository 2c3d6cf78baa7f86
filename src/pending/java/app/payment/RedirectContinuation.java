/*
 * Holds the state of a suspended RedirectHandler.handleRedirect call. L$0 and L$1 hold a
 * RedirectHandler and a RedirectActivity, and invokeSuspend stores the result and calls
 * handleRedirect again with this continuation.
 */
package app.payment;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import spay.sdk.RedirectActivity;

public final class RedirectContinuation extends ContinuationImpl {

    public RedirectHandler L$0;
    public RedirectActivity L$1;
    public final RedirectHandler this$0;
    public Object result;
    public int label;

    public RedirectContinuation(RedirectHandler owner, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the call as a resumption of this continuation
        this.label |= Integer.MIN_VALUE;
        return this.this$0.handleRedirect(this, null);
    }
}
