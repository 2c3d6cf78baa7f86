/*
 * Holds the suspended state of ConversationFetcher.decode, with one saved String slot. Resuming
 * stores the result, sets the sign bit of label and calls decode again with this object.
 */
package app.continuations;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DecodeContinuation extends ContinuationImpl {
    public String L$0;
    public int label;
    public Object result;

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return app.conversation.ConversationFetcher.decode(null, this);
    }

    public DecodeContinuation(Continuation $completion) {
        super($completion);
    }
}
