/*
 * Resumption state for PaymentFlowController.loadWallet: invokeSuspend stores the delivered
 * result, sets the sign bit of label and calls loadWallet again with null and this object,
 * returning its value.
 */
package app.payment;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WalletSuspendContinuation extends ContinuationImpl {
    public PaymentFlowController walletRepository;
    public Object result;
    public int label;
    public final PaymentFlowController owner;

    public WalletSuspendContinuation(PaymentFlowController owner, ContinuationImpl creator) {
        super(creator);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadWallet(null, this);
    }
}
