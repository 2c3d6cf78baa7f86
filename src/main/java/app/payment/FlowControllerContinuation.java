/*
 * Saves the state of PaymentFlowController.process across suspensions. On resume, invokeSuspend
 * stores the result and re-enters process with itself, so the saved controller and flag come back
 * from these fields.
 */
package app.payment;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state of PaymentFlowController.process
public final class FlowControllerContinuation extends ContinuationImpl {
    public PaymentFlowController controller;

    public boolean savedFlag;

    public Object suspendResult;

    public int suspendState;

    public final PaymentFlowController owner;

    public FlowControllerContinuation(PaymentFlowController paymentFlowController, ContinuationImpl continuation) {
        super(continuation);
        this.owner = paymentFlowController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.suspendResult = obj;
        // The sign bit marks the label as a resume, so process recognises this continuation as its
        // own.
        this.suspendState |= Integer.MIN_VALUE;
        return this.owner.process(null, false, this);
    }
}
