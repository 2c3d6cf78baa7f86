package app.items.paging;

import android.os.Bundle;

public final class ConditionalLookup implements kotlin.jvm.functions.Function2 {

    public final int mode;
    public final OrderedItemsFragment lastSuccess;

    public ConditionalLookup(OrderedItemsFragment orderedItemsFragment, int i) {
        this.mode = i;
        this.lastSuccess = orderedItemsFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Mode 0 goes to sortResult, any other mode to filterResult (both give Unit). obj must be a String and
        // obj2 a Bundle, or the cast throws.
        return switch (this.mode) {
            case 0 -> {
                String p0 = (String) obj;
                Bundle p1 = (Bundle) obj2;
                OrderedItemsFragment.sortResult(this.lastSuccess, p0, p1); yield kotlin.Unit.INSTANCE;
            }
            default -> {
                String p0 = (String) obj;
                Bundle p1 = (Bundle) obj2;
                OrderedItemsFragment.filterResult(this.lastSuccess, p0, p1); yield kotlin.Unit.INSTANCE;
            }
        };
    }
}
