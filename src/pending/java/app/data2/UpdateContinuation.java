/*
 * Holds a suspended CreateOrderCall.produce; the resumed value is stored in updatedValue and
 * produce is re-entered with this object.
 */
package app.data2;

// Suspended state of CreateOrderCall.produce.
public final class UpdateContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public UpdateContinuation(CreateOrderCall viewModel, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.owner = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.updatedValue = result;
        // Label 1 becomes -2147483647, the low bits left as they were.
        this.suspendLabel |= Integer.MIN_VALUE;
        return owner.produce(this);
    }

    public Object resumeValue;
    public int suspendLabel;
    public final CreateOrderCall owner;

    public Object updatedValue;
}
