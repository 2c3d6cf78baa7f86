/*
 * Holds the suspension state of ConversationListController.emit, namely the resumed value and the
 * state label, so that resuming re-enters emit with this same continuation.
 */
package app.messages;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ConversationListController owner;

    public CollectContinuation(ConversationListController conversationListController, Continuation continuation) {
        super(continuation);
        this.owner = conversationListController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label is the Kotlin coroutine convention for marking the
        // re-entry as a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
