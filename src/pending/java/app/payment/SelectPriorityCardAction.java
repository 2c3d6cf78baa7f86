/*
 * Suspend lambda that picks the card to pay with and stores it in the screen's outcome state. A
 * card already selected in the current outcome is kept. Otherwise the card list in the view
 * model's order state is searched in three passes: first a priority card whose amount reaches the
 * threshold, then any card whose amount does, then the first card in the list. The chosen card is
 * written back into the outcome flow and returned; null is returned when the list is missing or
 * empty.
 */
package app.payment;

import kotlin.coroutines.Continuation;

import java.util.List;

import kotlin.Unit;

import app.core.CoroutineMarkers;
import spay.sdk.domain.model.response.listOfCards.ListOfCardsResponseBody;

public final class SelectPriorityCardAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2
{

    /**
     * Supplies the minimum amount that the first two passes compare card amounts against.
     */
    public final PaymentSdkSettings thresholdProvider;
    public final PaymentViewModel viewModel;

    public SelectPriorityCardAction(PaymentViewModel viewModel, PaymentSdkSettings thresholdProvider, Continuation c)
    {
        super(2, c);
        this.viewModel = viewModel;
        this.thresholdProvider = thresholdProvider;
    }

    @Override
    public final Continuation create(Object value, Continuation completion)
    {
        return new SelectPriorityCardAction(this.viewModel, this.thresholdProvider, completion);
    }

    @Override
    public final Object invoke(Object listOfCardsResponseBody, Object continuation)
    {
        Continuation completion = (Continuation) continuation;
        // The response body argument is ignored; the card list is read from the view model's state
        // flow instead.
        return new SelectPriorityCardAction(this.viewModel, this.thresholdProvider, completion).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result)
    {
        Object suspended = CoroutineMarkers.suspendedMarker;
        // Rethrows if result is a failure; the Unit passed in by invoke goes through.
        kotlin.ResultKt.throwOnFailure(result);
        PaymentViewModel viewModel = this.viewModel;
        kotlinx.coroutines.flow.StateFlow listOfCards = viewModel.orderState;
        ScreenEffect screenEffect = viewModel.effect;
        // The effect must be an EffectHolder, or the cast throws; an existing selection skips all
        // searching and is written back unchanged below.
        ListOfCardsResponseBody.PaymentToolInfo.Tool selectedTool = ((EffectHolder) screenEffect).currentOutcome().selectedCard;
        if (selectedTool == null)
        {
            PaymentSdkSettings settings = this.thresholdProvider;
            ListOfCardsResponseBody.PaymentToolInfo paymentToolInfo;
            List<ListOfCardsResponseBody.PaymentToolInfo.Tool> toolList;

            // First choice: a priority card whose amount covers the threshold
            ListOfCardsResponseBody cards = (ListOfCardsResponseBody) listOfCards.a.getValue();
            // A missing level, whether the body, the tool info or the tool list, skips this pass
            // and falls through to the next one.
            if (cards != null && (paymentToolInfo = cards.getPaymentToolInfo()) != null
                    && (toolList = paymentToolInfo.getToolList()) != null)
            {
                for (ListOfCardsResponseBody.PaymentToolInfo.Tool tool : toolList)
                {
                    if (!tool.getPriorityCard())
                    {
                        continue;
                    }
                    ListOfCardsResponseBody.PaymentToolInfo.Tool.AmountData amountData = tool.getAmountData();
                    // A card without amount data counts as 0, so it passes only when the threshold
                    // is 0 or below. Example: with a threshold of 1000, priority cards of 500 and
                    // 1200 lead to the 1200 card being picked.
                    long amount = amountData != null ? amountData.getAmount() : 0L;
                    // The threshold is read for each card through the SdkConfig cast, so settings
                    // must be an SdkConfig.
                    if (amount >= ((SdkConfig) settings).threshold())
                    {
                        selectedTool = tool;
                        break;
                    }
                }
            }

            // Second choice: any card whose amount covers the threshold
            if (selectedTool == null)
            {
                // The list is read again from the state flow, so a value published since the first
                // pass is the one used here.
                ListOfCardsResponseBody cardsAgain = (ListOfCardsResponseBody) listOfCards.a.getValue();
                if (cardsAgain != null && (paymentToolInfo = cardsAgain.getPaymentToolInfo()) != null
                        && (toolList = paymentToolInfo.getToolList()) != null)
                {
                    for (ListOfCardsResponseBody.PaymentToolInfo.Tool tool : toolList)
                    {
                        ListOfCardsResponseBody.PaymentToolInfo.Tool.AmountData amountData = tool.getAmountData();
                        long amount = amountData != null ? amountData.getAmount() : 0L;
                        // The priority flag is ignored in this pass. Example: a non-priority card
                        // of 1200 against a threshold of 1000 is taken.
                        if (amount >= ((SdkConfig) settings).threshold())
                        {
                            selectedTool = tool;
                            break;
                        }
                    }
                }

                // Last resort: the first card of the list
                if (selectedTool == null)
                {
                    ListOfCardsResponseBody lastCards = (ListOfCardsResponseBody) listOfCards.a.getValue();
                    // The empty check keeps get(0) from failing on an empty list; with no cards at
                    // all, selectedTool stays null.
                    if (lastCards != null && (paymentToolInfo = lastCards.getPaymentToolInfo()) != null
                            && (toolList = paymentToolInfo.getToolList()) != null && !toolList.isEmpty())
                    {
                        selectedTool = toolList.get(0);
                    }
                }
            }
        }

        if (selectedTool != null)
        {
            EffectHolder effectHolder = (EffectHolder) screenEffect;
            kotlinx.coroutines.flow.MutableStateFlow outcomeFlow = effectHolder.outcomeFlow;
            // Builds a copy of the flow's current Outcome with selectedTool in the card position
            // and hands it to l.
            outcomeFlow.l(null, Outcome.copy$default((Outcome) outcomeFlow.getValue(), null, selectedTool, false, 5));
        }

        // Returns null only when no selection existed and every pass found nothing.
        return selectedTool;
    }
}
