/*
 * Holds the suspension state of MessageListCollector.syncConversations; besides the resumed value
 * and label, it keeps an iterator so a suspended loop continues from its position after
 * resumption.
 */
package app.messages;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.Iterator;

public final class IteratorContinuation extends ContinuationImpl {
    public Iterator iterator;
    public Object result;
    public int label;
    public final MessageListCollector owner;

    public IteratorContinuation(MessageListCollector messageListCollector, Continuation continuation) {
        super(continuation);
        this.owner = messageListCollector;
    }

    @Override
    public final Object invokeSuspend(Object param) {
        this.result = param;
        this.label |= Integer.MIN_VALUE;
        // Resumption re-enters syncConversations with a null argument; the state saved here drives
        // it.
        return this.owner.syncConversations(null, this);
    }
}
