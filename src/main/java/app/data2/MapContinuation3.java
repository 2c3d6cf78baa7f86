/*
 * Keeps the state label, latest result and the map and cachedOwner fields for
 * SearchSuggestionsLambda.produce, and re-enters produce when an awaited call completes.
 */
package app.data2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.Map;

/** Suspension state of {@link SearchSuggestionsLambda#produce}. */
public final class MapContinuation3 extends ContinuationImpl {
    public SearchSuggestionsLambda cachedOwner;
    public Map map;
    public final SearchSuggestionsLambda owner;
    public Object result;
    public int state;

    public MapContinuation3(SearchSuggestionsLambda searchSuggestionsLambda, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = searchSuggestionsLambda;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit is added and the low bits stay, so label 1 reads as Integer.MIN_VALUE
        // + 1.
        this.state |= Integer.MIN_VALUE;
        return this.owner.produce(this);
    }
}
