/*
 * Resume state for PaymentFlowController.requestListOfCards. requestBody carries a
 * ListOfCardsRequestBody next to the resume state. invokeSuspend stores the result and sets
 * label's sign bit to mark a resumption, as the Kotlin coroutine convention does. It then calls
 * requestListOfCards again with this object and a null argument.
 */
package app.payment;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import spay.sdk.domain.model.request.ListOfCardsRequestBody;

public final class ListOfCardsRequestContinuation extends ContinuationImpl {
    public PaymentFlowController cachedOwner;
    public ListOfCardsRequestBody requestBody;
    public Object result;
    public int label;
    public final PaymentFlowController owner;

    public ListOfCardsRequestContinuation(final PaymentFlowController owner0, final ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner0;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.requestListOfCards(null, this);
    }
}
