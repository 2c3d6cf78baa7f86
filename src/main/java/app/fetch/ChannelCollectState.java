package app.fetch;

/**
 * Resume frame for ErrorFlowCollector.emit. Setting the sign bit makes emit reuse this frame on
 * re-entry.
 */
public final class ChannelCollectState extends fm.c {
    public Object result;
    public int label;
    public final ErrorFlowCollector channel;

    public ChannelCollectState(ErrorFlowCollector errorFlowCollector, dm.c frame) {
        super(frame);
        this.channel = errorFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return channel.emit(null, this);
    }
}
