/*
 * Adapts a two-argument callback taking a String and a Bundle into AnalogsFragment handlers. Kind
 * 0 goes to onSortResult and every other kind to onFilterResult, with the fragment passed first.
 */
package app.analogs;

import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StringBundleFunction implements Function2<Object, Object, Unit> {
    public final int kind;
    public final AnalogsFragment owner;

    public StringBundleFunction(AnalogsFragment analogsFragment, int i) {
        this.owner = analogsFragment;
        this.kind = i;
    }

    @Override
    public final Unit invoke(Object obj, Object obj2) {
        int i = this.kind;
        // Both casts run before the switch, so an argument of the wrong type throws
        // ClassCastException whatever the kind.
        String str = (String) obj;
        Bundle bundle = (Bundle) obj2;
        switch (i) {
            case 0:
                AnalogsFragment.onSortResult(this.owner, str, bundle);
                return Unit.INSTANCE;
            default:
                AnalogsFragment.onFilterResult(this.owner, str, bundle);
                return Unit.INSTANCE;
        }
    }
}
