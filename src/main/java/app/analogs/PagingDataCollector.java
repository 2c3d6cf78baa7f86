/*
 * Routes flow values into AnalogsFragment, and the kind fixed at construction picks the branch.
 * Kind 0 feeds paging data to the actions adapter, 1 sets whether its items are selectable, and
 * every other kind shows a sort's name in the filter bar.
 */
package app.analogs;

import androidx.paging.PagingData;

import app.binding2.FilterSortBinding;
import kotlinx.coroutines.flow.FlowCollector;

import com.cyroren.pz.valueobject.ItemsSort;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

public final class PagingDataCollector implements FlowCollector {
    public final int kind;
    public final AnalogsFragment owner;

    public PagingDataCollector(AnalogsFragment analogsFragment, int i) {
        this.kind = i;
        this.owner = analogsFragment;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation2) {
        int i = this.kind;
        AnalogsFragment analogsFragment = this.owner;
        switch (i) {
            case 0:
                // A null page is replaced by an empty PagingData, so submitData always gets a
                // value. The view's lifecycle, not the fragment's, bounds the submission.
                PagingData pagingData = (PagingData) obj;
                analogsFragment.getActions().submitData(analogsFragment.getViewLifecycleOwner().getLifecycle(), pagingData == null ? PagingData.Companion.empty() : pagingData);
                return Unit.INSTANCE;
            case 1:
                // Unboxing throws NullPointerException on a null value, so this kind expects
                // non-null Booleans only.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                analogsFragment.getActions().setSelectable(booleanValue);
                return Unit.INSTANCE;
            default:
                // Every kind other than 0 and 1 lands here. The filter bar's sortText shows the
                // sort name.
                ItemsSort itemsSort = (ItemsSort) obj;
                analogsFragment.getFilterViewBinding().sortText.setText(itemsSort.getName());
                return Unit.INSTANCE;
        }
    }
}
