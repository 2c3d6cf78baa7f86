/*
 * Combines bonus info, a transfer flag and the card list into a SpasiboButtonState for
 * CardViewModel. invoke makes a fresh instance, copies the three arguments into its fields and
 * runs invokeSuspend at once; that body never suspends, so it returns the state directly. The
 * amount shown is the points payment amount when the order amount is zero or absent, and the
 * maximum points amount otherwise. The result is null whenever the view model reports Spasibo
 * unavailable.
 */
package app.payment;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import spay.sdk.domain.model.response.listOfCards.ListOfCardsResponseBody;
import spay.sdk.domain.model.response.spasibo.SpasiboBonusesResponseBody;

public final class LoyaltyPointsCombiner extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function4<Object, Object, Object, Object, Object> {
    public SpasiboBonusesResponseBody bonuses;

    public boolean isTransfer;

    public ListOfCardsResponseBody cards;

    public final CardViewModel owner;

    public LoyaltyPointsCombiner(CardViewModel owner, Continuation continuation) {
        super(4, continuation);
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // A new instance per call keeps each combination's inputs in its own fields; the fourth
        // argument is the continuation.
        LoyaltyPointsCombiner combiner = new LoyaltyPointsCombiner(this.owner, (Continuation) obj4);
        combiner.bonuses = (SpasiboBonusesResponseBody) obj;
        combiner.isTransfer = ((Boolean) obj2).booleanValue();
        combiner.cards = (ListOfCardsResponseBody) obj3;
        return combiner.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        SpasiboBonusesResponseBody bonuses = this.bonuses;
        boolean isTransfer = this.isTransfer;
        CardViewModel cardViewModel = this.owner;
        ListOfCardsResponseBody.OrderInfo.OrderAmount orderAmount = this.cards.getOrderInfo().getOrderAmount();
        // A missing order amount gives null here and counts as 0 below, so it takes the
        // points-payment branch.
        Long l = orderAmount != null ? new Long(orderAmount.getAmount()) : null;
        // A zero order amount means the whole payment can be covered by points
        boolean z = (l != null ? l.longValue() : 0L) == 0;
        // Example: amount 0 shows getPointsPaymentAmount with its string; amount 15000 shows
        // getMaxPointsAmount and its string.
        int pointsPaymentAmount = z ? bonuses.getLoyaltyAppInfo().getPointsPaymentAmount() : bonuses.getLoyaltyAppInfo().getMaxPointsAmount();
        String pointsPaymentAmountString = z ? bonuses.getLoyaltyAppInfo().getPointsPaymentAmountString() : bonuses.getLoyaltyAppInfo().getMaxPointsAmountString();
        SpasiboButtonState buttonState = new SpasiboButtonState(pointsPaymentAmount, pointsPaymentAmountString, isTransfer, z);
        kotlin.reflect.KProperty[] properties = CardViewModel.delegatedProperties;
        if (!cardViewModel.isSpasiboAvailable()) {
            return null;
        }
        return buttonState;
    }
}
