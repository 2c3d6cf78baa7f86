/*
 * Holds the suspended state of PinMapFragment.setupMap, with L$0 and label carrying the fragment
 * and resume point between suspensions.
 */
package app.map;

public final class SetupMapContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public PinMapFragment L$0;
    public Object result;
    public int label;
    public final PinMapFragment this$0;

    public SetupMapContinuation(PinMapFragment pinMapFragment, kotlin.coroutines.jvm.internal.ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = pinMapFragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this continuation as being resumed, so setupMap reuses it
        // instead of wrapping a new one.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.setupMap(this);
    }
}
