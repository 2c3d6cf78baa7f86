/*
 * Keeps the label and resumed result of a suspended emit on the g_2 held in channel.
 */
package app.checkout3;

import app.session.g_2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ChannelEmitContinuation extends ContinuationImpl {
    public final g_2 channel;
    public int label;
    public Object result;

    public ChannelEmitContinuation(g_2 channel, Continuation continuation) {
        super(continuation);
        this.channel = channel;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks a resume with the sign bit, then re-enters emit with this frame.
        this.label |= Integer.MIN_VALUE;
        return this.channel.emit(null, this);
    }
}
