package app.sync;

import app.fetch.ResourceFlowCollector;

/**
 * Resume frame for ResourceFlowCollector.emit. Setting the sign bit makes emit reuse this frame on
 * re-entry.
 */
public final class ResourceStatusEmitState extends fm.c {
    public Object result;
    public int label;
    public final ResourceFlowCollector flow;

    public ResourceStatusEmitState(ResourceFlowCollector resourceFlowCollector, dm.c frame) {
        super(frame);
        this.flow = resourceFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return flow.emit(null, this);
    }
}
