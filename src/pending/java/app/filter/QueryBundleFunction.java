/*
 * Routes a fragment result, given as a request key and a Bundle, to SeasonalDetailFragment's sort
 * handler when kind is 0 and to its filter handler otherwise. owner is passed first to either
 * handler.
 */
package app.filter;

import android.os.Bundle;

public final class QueryBundleFunction implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final SeasonalDetailFragment owner;

    public QueryBundleFunction(SeasonalDetailFragment seasonalDetailFragment, int kind) {
        this.kind = kind;
        this.owner = seasonalDetailFragment;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int currentKind = kind;
        String requestKey = (String) first;
        Bundle bundle = (Bundle) second;
        // Any kind other than 0, negative values included, selects the filter handler.
        switch (currentKind) {
            case 0:
                return SeasonalDetailFragment.onSortResult(owner, requestKey, bundle);
            default:
                return SeasonalDetailFragment.onFilterResult(owner, requestKey, bundle);
        }
    }
}
