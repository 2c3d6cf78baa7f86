/*
 * Holds the suspended state of PinMapFragment.onObjectTapped, keeping the fragment and a PinHolder
 * across suspensions; invokeSuspend stores the result, sets label's sign bit to mark a resume, and
 * re-enters with a null argument.
 */
package app.map;

import app.pin.PinHolder;

public final class ObjectTappedContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public PinMapFragment L$0;
    public PinHolder L$1;
    public Object result;
    public int label;
    public final PinMapFragment this$0;

    public ObjectTappedContinuation(PinMapFragment pinMapFragment, kotlin.coroutines.jvm.internal.ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = pinMapFragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return PinMapFragment.onObjectTapped(this.this$0, null, this);
    }
}
