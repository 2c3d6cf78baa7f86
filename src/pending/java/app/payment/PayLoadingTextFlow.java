package app.payment;

import kotlin.Unit;

import app.core.CoroutineMarkers;
import spay.sdk.domain.model.response.SPaySdkConfig;

public final class PayLoadingTextFlow extends fm.i_2 implements nm.e_2
{

    public final SPaySdkConfigRepository viewModel;

    public PayLoadingTextFlow(SPaySdkConfigRepository viewModel, dm.c c)
    {
        // Arity 2 matches invoke's two arguments: the event and the continuation.
        super(2, c);
        this.viewModel = viewModel;
    }

    @Override
    public final dm.c create(Object value, dm.c completion)
    {
        return new PayLoadingTextFlow(this.viewModel, completion);
    }

    @Override
    public final Object invoke(Object oneTimeEvent, Object continuation)
    {
        dm.c completion = (dm.c) continuation;
        // A fresh instance runs on each call, so calls share no state. The event argument is not
        // read.
        return new PayLoadingTextFlow(this.viewModel, completion).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result)
    {
        Object suspended = CoroutineMarkers.suspendedMarker;
        zg.b_2.h(result);
        SPaySdkConfig config = this.viewModel.config;
        // With no config loaded, this throws the shared NULL_CONFIG instance instead of returning
        // text.
        if (config != null)
        {
            return config.getLocalization().getPayLoading();
        }
        else
        {
            throw NullConfigException.NULL_CONFIG;
        }
    }
}
