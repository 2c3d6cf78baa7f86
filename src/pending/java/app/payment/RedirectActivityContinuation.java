/*
 * Saves the state of RedirectActivity.handle across suspensions, including a saved result and a
 * dl.k_2 value. On resume, invokeSuspend stores the result, sets the label's sign bit and calls
 * the static handle with the activity and itself, so it continues from these fields.
 */
package app.payment;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import spay.sdk.RedirectActivity;

// Suspension state of RedirectActivity.handle
public final class RedirectActivityContinuation extends ContinuationImpl {
    public Object savedResult;

    public dl.k_2 itemKeyProvider;

    public Object suspendResult;

    public int suspendState;

    public final RedirectActivity activity;

    public RedirectActivityContinuation(RedirectActivity redirectActivity, ContinuationImpl continuation) {
        super(continuation);
        this.activity = redirectActivity;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.suspendResult = result;
        this.suspendState |= Integer.MIN_VALUE;
        return RedirectActivity.handle(this.activity, this);
    }
}
