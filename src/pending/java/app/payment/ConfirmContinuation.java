/*
 * Resume state for ConfirmFlowController.confirm. invokeSuspend stores the result and sets label's
 * sign bit to mark a resumption, per the Kotlin coroutine convention. It then calls confirm again
 * with this object and a null argument.
 */
package app.payment;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ConfirmContinuation extends ContinuationImpl {
    public ConfirmFlowController cachedOwner;
    public Object result;
    public int label;
    public final ConfirmFlowController owner;

    public ConfirmContinuation(final ConfirmFlowController owner0, final ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner0;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.confirm(null, this);
    }
}
