/*
 * Applies emitted values to ItemsFragment's UI, with kind choosing the branch. kind 0 submits
 * PagingData to the selection controller, tied to the view lifecycle. kind 1 switches selection
 * mode from a Boolean. Any other kind shows an ItemsSort name in the filter bar. Every branch
 * returns Unit without suspending.
 */
package app.items2;

import androidx.paging.PagingData;

import app.binding2.FilterSortBinding;

import com.cyroren.pz.valueobject.ItemsSort;

import kotlin.Unit;

public final class UiStateCollector implements kotlinx.coroutines.flow.FlowCollector {

    public final int kind;
    public final ItemsFragment owner;

    public UiStateCollector(ItemsFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object emit(Object value, kotlin.coroutines.Continuation continuation) {
        int kind = this.kind;
        switch (kind) {
            case 0: {
                androidx.paging.PagingData data = (androidx.paging.PagingData) value;
                owner.getSelectionController().submitData(owner.getViewLifecycleOwner().getLifecycle(),
                        data == null ? PagingData.Companion.empty() : data);
                return Unit.INSTANCE;
            }
            case 1: {
                java.lang.Boolean b = (java.lang.Boolean) value;
                // Unboxing means a null Boolean throws NullPointerException.
                owner.getSelectionController().setSelectionMode(b.booleanValue());
                return Unit.INSTANCE;
            }
            default: {
                ItemsSort sort = (ItemsSort) value;
                // Gets the filter bar binding through the delegate, using entry 1 of
                // $$delegatedProperties.
                FilterSortBinding binding = (FilterSortBinding) owner.filterViewBindingDelegate.getValue(owner, ItemsFragment.$$delegatedProperties[1]);
                binding.sortText.setText(sort.getName());
                return Unit.INSTANCE;
            }
        }
    }

}
