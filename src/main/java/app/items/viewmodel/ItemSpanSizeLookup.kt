package app.items.viewmodel

import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager

class ItemSpanSizeLookup(private val fragment: ItemsFragment) :
    GridLayoutManager.SpanSizeLookup() {
    // Item rows take one span; every other section spans the full width
    override fun getSpanSize(i: Int): Int {
        // Positions are mapped through the ConcatAdapter; only rows from itemsPresenter get a
        // single span.
        return if (((fragment.getBinding().recyclerView
                .getAdapter() as ConcatAdapter
                    ).getWrappedAdapterAndPosition(i)).first === fragment.getItemsPresenter()) 1 else 2
    }
}
