/*
 * Resume frame for ConversationFlowCollector.fetchAndStoreConversation: it stores the result, sets
 * the sign bit of label and calls that method again with itself.
 */
package app.chat.presenter;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class ReceiverContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final ConversationFlowCollector collector;

    public ReceiverContinuation(ConversationFlowCollector collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.collector.fetchAndStoreConversation(null, this);
    }
}
