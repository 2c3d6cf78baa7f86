/*
 * FlowCollector that applies emitted values to a SearchResultFragment's views and adapters. caseId
 * decides what the value is: a Resource holding a Board, a banner list, an ItemsSort or a Boolean.
 * Every branch returns Unit without suspending.
 */
package app.ui.search;

import app.binding2.FilterSortBinding;

import com.cyroren.pz.valueobject.Banner;
import com.cyroren.pz.valueobject.Board;
import com.cyroren.pz.valueobject.ItemsSort;
import com.cyroren.pz.valueobject.Resource;

import java.util.Collection;
import java.util.List;

import kotlin.Unit;

public final class HomeFlowCollector implements kotlinx.coroutines.flow.FlowCollector {
    public final int caseId;
    public final SearchResultFragment owner;

    public HomeFlowCollector(SearchResultFragment searchResultFragment, int i) {
        this.caseId = i;
        this.owner = searchResultFragment;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object value, kotlin.coroutines.Continuation continuation2) {
        switch (this.caseId) {
            case 0:
                Resource resource = (Resource) value;
                SearchResultFragment.Companion sdkAdapter = SearchResultFragment.Companion;
                SearchResultFragment searchResultFragment = this.owner;
                Board board = (Board) resource.getData();
                // Null data, or a Board with no items, leaves both the board and the empty state
                // as they were.
                Collection items = board != null ? board.getItems() : null;
                if (items != null && !items.isEmpty()) {
                    boolean z = false;
                    searchResultFragment.getItemsAdapterHolder().setBoard(resource.getData());
                    SpacesAdapter catalogAdapter = searchResultFragment.getCatalogAdapter();
                    // Checked after setBoard, so it sees the updated holder. Empty state is true
                    // only when that holder is still null and the paging adapter has zero items.
                    if (searchResultFragment.getItemsAdapterHolder().holder == null && searchResultFragment.getPagingAdapterHolder().differ.getItemCount() == 0) {
                        z = true;
                    }
                    catalogAdapter.setEmptyState(z);
                }
                return Unit.INSTANCE;
            case 1:
                List list = (List) value;
                SearchResultFragment.Companion sdkAdapter2 = SearchResultFragment.Companion;
                // A null list passes null to setBanner and hides the section. The section is shown
                // only for a non-null, non-empty list.
                yl.p_2 lazy = this.owner.itemsAdapterHolder;
                ((BannerSection) lazy.getValue()).setBanner(list != null ? (Banner) zl.r_2.L(list) : null);
                ((BannerSection) lazy.getValue()).setShown(!(list == null || list.isEmpty()), false);
                return Unit.INSTANCE;
            case 2:
                ItemsSort itemsSort = (ItemsSort) value;
                // The delegated filterViewBinding is read using entry 1 of $$delegatedProperties,
                // and the sort's name becomes the sort text.
                SearchResultFragment.Companion sdkAdapter3 = SearchResultFragment.Companion;
                ((FilterSortBinding) this.owner.filterViewBinding.getValue(this.owner, SearchResultFragment.$$delegatedProperties[1])).sortText.setText(itemsSort.getName());
                return Unit.INSTANCE;
            default:
                boolean booleanValue = ((Boolean) value).booleanValue();
                SearchResultFragment.Companion sdkAdapter4 = SearchResultFragment.Companion;
                SearchResultsAdapter pagingAdapterHolder = this.owner.getPagingAdapterHolder();
                pagingAdapterHolder.filterEnabled = booleanValue;
                // Notifies the whole current range, from 0 to the snapshot size, so every loaded
                // row rebinds with the new flag. With 20 items that covers positions 0 through 19.
                pagingAdapterHolder.notifyRangeChanged(0, pagingAdapterHolder.differ.snapshot().size(), null);
                BoardSection itemsAdapterHolder = this.owner.getItemsAdapterHolder();
                itemsAdapterHolder.expanded = booleanValue;
                // The board section receives the same flag as expanded and then refreshes.
                itemsAdapterHolder.refresh(null);
                return Unit.INSTANCE;
        }
    }
}
