/*
 * Cold flow that passes upstream values through a ConversationStore: each collect wraps the
 * downstream collector and the store in a new ConversationListController and has the upstream
 * CheckFlow collect into it.
 */
package app.messages;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.session.CheckFlow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Unit;

public final class CollectingFlow implements Flow {
    public final ConversationStore transform;
    public final CheckFlow upstream;

    public CollectingFlow(CheckFlow upstream, final ConversationStore converter) {
        this.upstream = upstream;
        this.transform = converter;
    }

    @Override
    public final Object collect(final FlowCollector collector, Continuation continuation) {
        ConversationListController controller = new ConversationListController(collector, transform);
        // If the upstream suspends, COROUTINE_SUSPENDED is passed up so the caller suspends too;
        // otherwise collection has finished and Unit is returned.
        if (upstream.collect(controller, continuation) == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return CoroutineSingletons.COROUTINE_SUSPENDED;
        }
        return Unit.INSTANCE;
    }
}
