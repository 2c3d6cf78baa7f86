/*
 * Continuation for SPaySdkConfigRepository.loadConfig; resuming saves the result and calls
 * loadConfig again with this object.
 */
package app.payment;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ViewModelContinuation extends ContinuationImpl
{
    public int label;
    public Object result;
    public final SPaySdkConfigRepository viewModel;

    public ViewModelContinuation(SPaySdkConfigRepository viewModel, ContinuationImpl completion)
    {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result)
    {
        this.result = result;
        // Sets the sign bit of label while its lower bits stay unchanged.
        this.label |= Integer.MIN_VALUE;
        return viewModel.loadConfig(this);
    }
}
