/*
 * Function2 that routes a String and Bundle pair to the stored SearchResultFragment. caseId 0 goes
 * to onSortResult, any other value goes to onFilterResult, and that static method's result is
 * returned.
 */
package app.ui.search;

import android.os.Bundle;

public final class HomeBundleAction implements kotlin.jvm.functions.Function2 {
    public final int caseId;
    public final SearchResultFragment home;

    public HomeBundleAction(SearchResultFragment searchResultFragment, int i) {
        this.caseId = i;
        this.home = searchResultFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.caseId;
        // Both casts run before the switch, so wrong argument types throw ClassCastException
        // whichever case is set.
        String str = (String) obj;
        Bundle bundle = (Bundle) obj2;
        switch (i) {
            case 0:
                return SearchResultFragment.onSortResult(this.home, str, bundle);
            default:
                return SearchResultFragment.onFilterResult(this.home, str, bundle);
        }
    }
}
