/*
 * Continuation frame for DispatchingCollector.emit: on resume it keeps the delivered result and
 * calls emit again on the same collector, passing itself so the suspended call continues.
 */
package app.continuations2;

import app.ui.DispatchingCollector;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadContinuation extends ContinuationImpl {
    public ArrayList items;
    public Object result;
    public int label;
    public final DispatchingCollector loader;

    public LoadContinuation(DispatchingCollector dispatchingCollector, Continuation continuation) {
        super(continuation);
        this.loader = dispatchingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label is what separates a resume of this frame from a fresh call
        // to emit.
        this.label |= Integer.MIN_VALUE;
        return this.loader.emit(null, this);
    }
}
