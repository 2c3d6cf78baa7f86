/*
 * Continuation frame for ScaleCalculator.calculateKey: on resume it records the result, marks the
 * frame as resumed and calls calculateKey again with itself.
 */
package app.container;

import app.imaging.ScaleCalculator;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class KeyContinuation extends ContinuationImpl {
    public String key;
    public Object result;
    public int label;

    public KeyContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The null argument is passed because the resumed call takes its state from this frame.
        return ScaleCalculator.calculateKey(null, this);
    }
}
