/*
 * Holds the suspended state of SearchSuggestionsLambda.produce and, on resume, records the result,
 * flags the label and re-enters produce with itself.
 */
package app.data2;

import com.cyroren.pz.api.ApiService;

// Suspended state of SearchSuggestionsLambda.produce.
public final class ApiCallContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public ApiCallContinuation(SearchSuggestionsLambda viewModel, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.owner = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.resumeValue = result;
        // With label 1 the OR gives -2147483647: only the sign bit is added, so the low bits keep
        // the state number.
        this.suspendLabel |= Integer.MIN_VALUE;
        return owner.produce(this);
    }

    public Object resumeValue;
    public int suspendLabel;
    public final SearchSuggestionsLambda owner;

    public ApiService apiService;
    public String requestToken;
}
