package app.main;

import app.fetch.ResourceFlowCollector;

public final class ResourceEmitState extends fm.c {
    public Object result;
    public int label;
    public final ResourceFlowCollector flow;

    public ResourceEmitState(ResourceFlowCollector resourceFlowCollector, dm.c frame) {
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
