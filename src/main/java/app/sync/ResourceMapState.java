/*
 * Keeps the suspended state of a FieldValidator emit call and calls emit again with itself when
 * resumed.
 */
package app.sync;

public final class ResourceMapState extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final FieldValidator collector;

    public ResourceMapState(FieldValidator fieldValidator, kotlin.coroutines.Continuation frame) {
        super(frame);
        this.collector = fieldValidator;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The OR sets just the sign bit of label, so the step number in the lower bits stays the
        // same.
        this.label |= Integer.MIN_VALUE;
        return collector.emit(null, this);
    }
}
