/*
 * Picks the payment tool to select by default for CardViewModel and writes it into the shared
 * selection state, then rebuilds the hint entries from the hint source. Both reads use the current
 * value of cardsState, so the cards response must already be loaded for a tool to be found. The
 * function never suspends and returns the chosen tool, or null when none could be picked.
 */
package app.payment;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.session.MutableStateFlow;
import app.session.OrderStateFlow;
import collections.CollectionOpsKt;
import collections.CollectionSizeKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import spay.sdk.domain.model.response.listOfCards.ListOfCardsResponseBody;

public final class SelectDefaultToolFunction extends SuspendLambda implements Function2 {
    public final CardViewModel owner;

    public SelectDefaultToolFunction(final CardViewModel owner, final Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        // create and invoke both build a fresh instance bound to the same owner; invoke runs it at
        // once with Unit.
        return new SelectDefaultToolFunction(this.owner, continuation);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        return new SelectDefaultToolFunction(this.owner, (Continuation) o2).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        ListOfCardsResponseBody.PaymentToolInfo.Tool tool = null;
        final CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value carries a failure, before any state is read.
        ResultKt.throwOnFailure(o);
        final CardViewModel owner = this.owner;
        final ToolSelectionChecker f = owner.toolSelection;
        final OrderStateFlow cardsState = owner.cardsState;
        // In first-card-only mode the first tool in the list wins, ignoring both the current
        // selection and priority flags. Example: tools [A, B priority, C] give A.
        if (owner.firstCardOnly) {
            final ListOfCardsResponseBody listOfCardsResponse = (ListOfCardsResponseBody) cardsState.state.getValue();
            if (listOfCardsResponse != null) {
                final ListOfCardsResponseBody.PaymentToolInfo paymentTools = listOfCardsResponse.getPaymentToolInfo();
                if (paymentTools != null) {
                    final List<ListOfCardsResponseBody.PaymentToolInfo.Tool> toolList = paymentTools.getToolList();
                    if (toolList != null && !toolList.isEmpty()) {
                        tool = toolList.get(0);
                    }
                }
            }
        } else {
            // Otherwise an existing selection is kept as is, and the list is only consulted when
            // nothing is selected yet.
            tool = ((ToolSelectionStore) f).current().selectedTool;
            if (tool == null) {
                // prefer the first card marked as priority
                final ListOfCardsResponseBody listOfCardsResponse2 = (ListOfCardsResponseBody) cardsState.state.getValue();
                if (listOfCardsResponse2 != null) {
                    final ListOfCardsResponseBody.PaymentToolInfo paymentTools2 = listOfCardsResponse2.getPaymentToolInfo();
                    if (paymentTools2 != null) {
                        final List<ListOfCardsResponseBody.PaymentToolInfo.Tool> toolList2 = paymentTools2.getToolList();
                        if (toolList2 != null) {
                            for (final Object next : toolList2) {
                                if (((ListOfCardsResponseBody.PaymentToolInfo.Tool) next).getPriorityCard()) {
                                    tool = (ListOfCardsResponseBody.PaymentToolInfo.Tool) next;
                                    break;
                                }
                            }
                        }
                    }
                }
                // With no priority card the first tool is used. Example: [A, B priority, C] with
                // no selection gives B, and [A, B, C] gives A. An empty or missing list leaves the
                // tool null.
                if (tool == null) {
                    final ListOfCardsResponseBody listOfCardsResponse3 = (ListOfCardsResponseBody) cardsState.state.getValue();
                    if (listOfCardsResponse3 != null) {
                        final ListOfCardsResponseBody.PaymentToolInfo paymentTools3 = listOfCardsResponse3.getPaymentToolInfo();
                        if (paymentTools3 != null) {
                            final List<ListOfCardsResponseBody.PaymentToolInfo.Tool> toolList3 = paymentTools3.getToolList();
                            if (toolList3 != null && !toolList3.isEmpty()) {
                                tool = toolList3.get(0);
                            }
                        }
                    }
                }
            }
        }
        // The selection state changes only when a tool was found. Its current Outcome is copied
        // with the tool set, so a null result leaves the previous state in place.
        if (tool != null) {
            final ToolSelectionStore toolSelectionStore = (ToolSelectionStore) f;
            toolSelectionStore.getClass();
            final MutableStateFlow b = toolSelectionStore.state;
            b.updateState(null, Outcome.copy((Outcome) b.getValue(), null, tool, false, 5));
        }
        final Iterable iterable = owner.hintSource.helpers();
        final MutableStateFlow d = owner.hintEntries;
        // The list is sized from the helpers, with 10 passed as the fallback capacity.
        final ArrayList list = new ArrayList(CollectionSizeKt.collectionSizeOrDefault(iterable, 10));
        for (final HintHelper helper : (Iterable<HintHelper>) iterable) {
            list.add(new HintEntry(helper.key, helper.value));
        }
        // Converting to a set collapses entries that are equal under HintEntry.equals. The new set
        // replaces the previous one even when no tool was chosen.
        final Set entries = CollectionOpsKt.toSet(list);
        d.getClass();
        d.updateState(null, entries);
        return tool;
    }
}
