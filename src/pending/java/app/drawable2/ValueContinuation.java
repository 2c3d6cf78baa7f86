/*
 * Suspension frame for ImageEngine.fetch, laid out like the resolve frame but without the decoder.
 * invokeSuspend stores the resumed value in result and sets label's sign bit to mark a resumption.
 * It then re-enters fetch with nulls for the other arguments and this frame last.
 */
package app.drawable2;

import app.coroutines.actions.ImageProcessor;
import app.coroutines.actions.ImageRequest;
import app.image.callback.ImageCallback;
import app.image.callback.ImageSource;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ValueContinuation extends ContinuationImpl {
    public ImageEngine engine;
    public ImageProcessor processor;
    public ImageCallback callback;
    public Object value;
    public ImageSource source;
    public ImageRequest request;
    public int savedInt;
    public Object result;
    public int label;
    public final ImageEngine owner;

    public ValueContinuation(ImageEngine imageEngine, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = imageEngine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetch(null, null, null, null, null, this);
    }
}
