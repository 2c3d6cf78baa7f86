/*
 * Holds the paused state of a FieldValidator emit call; on resume it calls emit again with a null
 * item and this frame.
 */
package app.sync;

public final class ResourceCollectState extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final FieldValidator collector;

    public ResourceCollectState(FieldValidator fieldValidator, kotlin.coroutines.Continuation frame) {
        super(frame);
        this.collector = fieldValidator;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Setting the sign bit of label leaves the step number in its lower bits untouched.
        this.label |= Integer.MIN_VALUE;
        return collector.emit(null, this);
    }
}
