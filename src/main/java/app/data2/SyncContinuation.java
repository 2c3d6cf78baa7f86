/*
 * State of another suspended MainScreenLoader.produce call; resuming saves the result, flags the
 * label and runs produce again with itself.
 */
package app.data2;

// Suspended state of MainScreenLoader.produce.
public final class SyncContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public SyncContinuation(MainScreenLoader viewModel, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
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
    public final MainScreenLoader owner;
}
