/*
 * Paused state of an OperatorCollector emit call; when the coroutine resumes, emit is called again
 * with a null item and this frame.
 */
package app.fetch;

import app.checkout.OperatorCollector;

public final class ResourceWrapStep extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final OperatorCollector source;

    public ResourceWrapStep(OperatorCollector operatorCollector, kotlin.coroutines.Continuation frame) {
        super(frame);
        this.source = operatorCollector;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Flags the frame by setting the sign bit of label; the step number in the lower bits
        // stays intact.
        this.label |= Integer.MIN_VALUE;
        return source.emit(null, this);
    }
}
