package app.payment;

import spay.sdk.api.MerchantError;

public final class DispatchContinuation extends fm.c
{

    public BindingState state;

    public OrderUseCase owner, sender;

    public MerchantError error;

    public Object result;

    public int label;

    public final OrderUseCase target;

    public DispatchContinuation(OrderUseCase target, fm.c continuation)
    {
        super(continuation);
        this.target = target;
    }

    @Override
    public final Object invokeSuspend(Object result)
    {
        this.result = result;
        // The top bit is added over label's low bits. execute gets nulls for its first two
        // arguments, so this object is its only input.
        this.label |= Integer.MIN_VALUE;
        return target.execute(null, null, this);
    }
}
