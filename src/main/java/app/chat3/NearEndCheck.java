/*
 * Computes, on each call, whether the list should ask for more items. It answers false while a
 * load is running or when nothing more is available, and otherwise inspects the LazyListState's
 * current layout.
 */
package app.chat3;

import androidx.compose.foundation.lazy.LazyListItemInfo;
import androidx.compose.foundation.lazy.LazyListState;

public final class NearEndCheck implements kotlin.jvm.functions.Function0 {
    public final boolean isLoading;
    public final boolean hasMore;
    public final LazyListState listState;
    public NearEndCheck(boolean loading, boolean hasMore, LazyListState listState) {
        this.isLoading = loading;
        this.hasMore = hasMore;
        this.listState = listState;
    }
    // True when the last visible item is within five items of the end.
    @Override
    public final Object invoke() {
        boolean i = false;
        if (!this.isLoading && this.hasMore) {
            // An empty visible list gives null here, and the result stays false.
            LazyListItemInfo lastVisible = (LazyListItemInfo) kotlin.collections.CollectionsKt.lastOrNull(this.listState.getLayoutInfo().getVisibleItemsInfo());
            if (lastVisible != null) {
                int index = lastVisible.getIndex();
                int size = this.listState.getLayoutInfo().getTotalItemsCount();
                if (size > 0) {
                    // Example with 20 items: size - 5 is 15, so a last visible index from 15
                    // through 19 gives true and 14 gives false; a total of zero skips the
                    // comparison entirely.
                    i = index >= size - 5;
                }
            }
        }
        return Boolean.valueOf(i);
    }
}
