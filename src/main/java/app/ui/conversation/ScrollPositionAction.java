/*
 * Answers one of two questions about a LazyListState on each call. With kind 0 it reports whether
 * the list is scrolled near its end; with any other kind it returns the first visible index and
 * its scroll offset as a Pair.
 */
package app.ui.conversation;

import androidx.compose.foundation.lazy.LazyListItemInfo;
import androidx.compose.foundation.lazy.LazyListState;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class ScrollPositionAction implements Function0 {

    public final int kind;

    public final LazyListState state;

    public ScrollPositionAction(LazyListState lazyListState, int i) {
        this.kind = i;
        this.state = lazyListState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // True when the last visible item is within three items of the end.
                LazyListItemInfo lazyListItemInfo = (LazyListItemInfo) CollectionsKt.lastOrNull(this.state.getLayoutInfo().getVisibleItemsInfo());
                // An empty visible list counts as index 0. For example, 10 items with the last
                // visible at index 7 gives 7 >= 7, which is true; with 3 or fewer items the
                // threshold is at most 0, so the result is always true.
                return Boolean.valueOf((lazyListItemInfo != null ? lazyListItemInfo.getIndex() : 0) >= this.state.getLayoutInfo().getTotalItemsCount() - 3);
            default:
                LazyListState lazyListState = this.state;
                return new Pair(lazyListState.getFirstVisibleItemIndex(), lazyListState.getFirstVisibleItemScrollOffset());
        }
    }
}
