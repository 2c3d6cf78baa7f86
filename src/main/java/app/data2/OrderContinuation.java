/*
 * Keeps a suspended AccountActions.produce and an AccountActions reference held over the wait,
 * re-entering produce with itself on resume.
 */
package app.data2;

// Suspended state of AccountActions.produce.
public final class OrderContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public OrderContinuation(AccountActions viewModel, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.owner = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.resumeValue = result;
        // Label 3 becomes -2147483645.
        this.suspendLabel |= Integer.MIN_VALUE;
        return owner.produce(this);
    }

    public Object resumeValue;
    public int suspendLabel;
    public final AccountActions owner;

    public AccountActions repository;
}
