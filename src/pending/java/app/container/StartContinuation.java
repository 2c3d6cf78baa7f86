/*
 * Continuation frame for ScaleCalculator.calculateStart: on resume it stores the result, marks the
 * frame as resumed and calls calculateStart again with itself.
 */
package app.container;

import app.imaging.ScaleCalculator;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StartContinuation extends ContinuationImpl {
    public Object result;
    public int label;

    public StartContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on label signals a resume, not a fresh call.
        this.label |= Integer.MIN_VALUE;
        return ScaleCalculator.calculateStart(null, this);
    }
}
