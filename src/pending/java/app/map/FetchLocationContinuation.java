/*
 * Holds the suspended state of PinMapFragment.fetchLocation; invokeSuspend records the result,
 * sets label's sign bit to mark a resume, and re-enters fetchLocation with this continuation.
 */
package app.map;

public final class FetchLocationContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public PinMapFragment L$0;
    public Object result;
    public int label;
    public final PinMapFragment this$0;

    public FetchLocationContinuation(PinMapFragment pinMapFragment, kotlin.coroutines.jvm.internal.ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = pinMapFragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return PinMapFragment.fetchLocation(this.this$0, this);
    }
}
