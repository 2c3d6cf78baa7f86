/*
 * Suspension frame for ImageEngine.step that holds its saved step, engine and resume value.
 * invokeSuspend stores the result, sets label's sign bit to mark a resumption and re-enters step
 * with this frame.
 */
package app.drawable2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MachineContinuation extends ContinuationImpl {
    public ImageEngineStep step;
    public ImageEngine engine;
    public Object value;
    public int label;
    public final ImageEngine owner;

    public MachineContinuation(ImageEngine imageEngine, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = imageEngine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.step(null, this);
    }
}
