/*
 * Suspend lambda that reads the pay-loading text from the localization of the repository's current
 * SDK config. create and invoke each build a fresh instance bound to the same repository. invoke
 * runs that instance at once and ignores the event argument.
 */
package app.payment;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import app.core.CoroutineMarkers;
import spay.sdk.domain.model.response.SPaySdkConfig;

public final class PayLoadingTextFlow extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object>
{

    public final SPaySdkConfigRepository viewModel;

    public PayLoadingTextFlow(SPaySdkConfigRepository viewModel, Continuation c)
    {
        super(2, c);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion)
    {
        return new PayLoadingTextFlow(this.viewModel, completion);
    }

    @Override
    public final Object invoke(Object oneTimeEvent, Object continuation)
    {
        Continuation completion = (Continuation) continuation;
        return new PayLoadingTextFlow(this.viewModel, completion).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result)
    {
        Object suspended = CoroutineMarkers.suspendedMarker;
        // Rethrows when result is a failure; the Unit passed in by invoke goes through without
        // throwing.
        kotlin.ResultKt.throwOnFailure(result);
        SPaySdkConfig config = this.viewModel.getConfig();
        if (config != null)
        {
            return config.getLocalization().getPayLoading();
        }
        else
        {
            // A missing config throws the shared NullConfigException instance rather than
            // returning null.
            throw NullConfigException.NULL_CONFIG;
        }
    }
}
