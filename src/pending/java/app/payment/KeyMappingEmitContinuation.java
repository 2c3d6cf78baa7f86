package app.payment;

// Suspension state of KeyMappingCollector.emit
public final class KeyMappingEmitContinuation extends fm.c {
    public Object suspendResult;

    public int suspendState;

    public final KeyMappingCollector collector;

    public KeyMappingEmitContinuation(KeyMappingCollector keyMappingCollector, dm.c continuation) {
        super(continuation);
        this.collector = keyMappingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.suspendResult = obj;
        // The sign bit flags a resume, so emit continues from this saved state rather than as a
        // new call.
        this.suspendState |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
