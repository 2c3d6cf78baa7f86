/*
 * Suspension frame for the static ImageEngine.resolve, holding the engine, decoder, processor,
 * callback, source, request and an integer kept across suspension points. invokeSuspend stores the
 * resumed value in result and sets the sign bit of label to mark a resumption. It then calls
 * resolve with nulls for every argument except the owner and this frame.
 */
package app.drawable2;

import app.coroutines.actions.ImageProcessor;
import app.coroutines.actions.ImageRequest;
import app.image.callback.ImageCallback;
import app.image.callback.ImageSource;
import app.image.decode.ImageDecoder;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateContinuation extends ContinuationImpl {
    public ImageEngine engine;
    public ImageDecoder decoder;
    public ImageProcessor processor;
    public ImageCallback callback;
    public Object value;
    public ImageSource source;
    public ImageRequest request;
    public int savedInt;
    public Object result;
    public int label;
    public final ImageEngine owner;

    public StateContinuation(ImageEngine imageEngine, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = imageEngine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return ImageEngine.resolve(this.owner, null, null, null, null, null, null, this);
    }
}
