/*
 * Holds a suspended CertificateResendTask.produce: the resumed value goes to responseValue,
 * requestValue holds another value across the wait, and produce is re-entered with this object.
 */
package app.data2;

// Suspended state of CertificateResendTask.produce.
public final class ExchangeContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public ExchangeContinuation(CertificateResendTask viewModel, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.owner = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.responseValue = result;
        // Only the top bit changes; label 1 reads -2147483647 afterwards.
        this.suspendLabel |= Integer.MIN_VALUE;
        return owner.produce(this);
    }

    public Object responseValue;
    public int suspendLabel;
    public final CertificateResendTask owner;

    public Object requestValue;
}
