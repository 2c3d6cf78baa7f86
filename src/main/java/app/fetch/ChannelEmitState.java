/*
 * Stores the suspended state of an ErrorFlowCollector emit call and re-enters emit with itself
 * when the coroutine resumes.
 */
package app.fetch;

public final class ChannelEmitState extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final ErrorFlowCollector channel;

    public ChannelEmitState(ErrorFlowCollector errorFlowCollector, kotlin.coroutines.Continuation frame) {
        super(frame);
        this.channel = errorFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // Keeps the value or failure the coroutine resumed with, where the re-entered emit can
        // read it.
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return channel.emit(null, this);
    }
}
