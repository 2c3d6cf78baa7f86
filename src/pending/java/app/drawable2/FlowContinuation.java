/*
 * Saves the step, engine and last resume value of ImageEngineStep.advance while it is suspended.
 * invokeSuspend records the result and calls advance again with this frame.
 */
package app.drawable2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowContinuation extends ContinuationImpl {
    public ImageEngineStep step;
    public ImageEngine engine;
    public Object value;
    public int label;
    public final ImageEngineStep owner;

    public FlowContinuation(ImageEngineStep imageEngineStep, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = imageEngineStep;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // Setting the sign bit marks the call as a resumption rather than a fresh start.
        this.label |= Integer.MIN_VALUE;
        return this.owner.advance(null, this);
    }
}
