/*
 * Continuation for the static PaymentViewModelHolder.selectTool; resuming stores the result and
 * calls selectTool with owner, null, false and itself.
 */
package app.payment;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import spay.sdk.domain.model.MerchantData;
import spay.sdk.domain.model.response.listOfCards.ListOfCardsResponseBody;

public final class SelectToolContinuation extends ContinuationImpl
{
    /**
     * step, strategy, forceRefresh, merchantData, tool and viewModel are never written in this
     * class; only owner is set by the constructor.
     */
    public String step, strategy;
    public boolean forceRefresh;

    public MerchantData merchantData;
    public ListOfCardsResponseBody.PaymentToolInfo.Tool tool;


    public PaymentViewModelHolder viewModel;

    public Object result;

    public int label;

    public final PaymentViewModelHolder owner;



    public SelectToolContinuation(PaymentViewModelHolder owner, ContinuationImpl continuation)
    {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result)
    {
        this.result = result;
        // Sets the sign bit of label and keeps its lower bits.
        this.label |= Integer.MIN_VALUE;
        return PaymentViewModelHolder.selectTool(owner, null, false, this);
    }
}
