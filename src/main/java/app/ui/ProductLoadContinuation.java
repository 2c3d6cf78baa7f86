/*
 * Holds the locals of UiUtils.loadDrawables across suspension points so that the call can resume
 * where it stopped.
 */
package app.ui;

import android.content.Context;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.HashMap;
import java.util.Iterator;

/**
 * Suspended state of {@link UiUtils#loadDrawables}.
 */
public final class ProductLoadContinuation extends ContinuationImpl {

    public Context context;

    public ImageSize imageSize;

    public HashMap map;

    public Iterator iterator;

    public String key;

    public Object result;

    public int label;

    public ProductLoadContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The top bit of label is set, and loadDrawables is re-entered with null arguments, which
        // leaves this object as the only carrier of the saved context, size, map, iterator and
        // key.
        this.label |= -2147483648;
        return UiUtils.loadDrawables(null, null, null, this);
    }
}
