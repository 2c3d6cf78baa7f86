/*
 * Holds the suspended state of StoresMapFragment.applyStoreResult, keeping the fragment and a list
 * across suspensions; invokeSuspend records the result, sets label's sign bit to mark a resume,
 * and re-enters with a null argument.
 */
package app.map;

import java.util.List;

public final class ApplyStoreResultContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public StoresMapFragment L$0;
    public List L$1;
    public Object result;
    public int label;
    public final StoresMapFragment this$0;

    public ApplyStoreResultContinuation(StoresMapFragment storesMapFragment, kotlin.coroutines.jvm.internal.ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = storesMapFragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return StoresMapFragment.applyStoreResult(this.this$0, null, this);
    }
}
