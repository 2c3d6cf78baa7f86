/*
 * Holds the suspended state of a NetworkLogUtils.markAsRead call, with L$0 and L$1 as saved slots
 * for a DataConversation and a String. On resume it stores the result, sets the sign bit of label
 * and calls markAsRead again with this object.
 */
package app.continuations;

import io.jaldafen.android.lib.network.responses.conversation.DataConversation;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ConversationContinuation extends ContinuationImpl {
    public DataConversation L$0;
    public String L$1;
    public int label;
    public Object result;

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return app.util.core.NetworkLogUtils.markAsRead(null, this);
    }

    public ConversationContinuation(Continuation $completion) {
        super($completion);
    }
}
