package app.payment;

// Suspension state of PaymentFlowController.process
public final class FlowControllerContinuation extends fm.c {
    public PaymentFlowController controller;

    /**
     * Keeps the boolean argument of process across a suspension point.
     */
    public boolean savedFlag;

    public Object suspendResult;

    public int suspendState;

    public final PaymentFlowController owner;

    public FlowControllerContinuation(PaymentFlowController paymentFlowController, fm.c continuation) {
        super(continuation);
        this.owner = paymentFlowController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.suspendResult = obj;
        // The sign bit flags a resume, so process continues from this saved state.
        this.suspendState |= Integer.MIN_VALUE;
        return this.owner.process(null, false, this);
    }
}
