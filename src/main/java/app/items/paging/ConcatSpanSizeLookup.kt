package app.items.paging

import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager

class ConcatSpanSizeLookup(
    private val fragment: OrderedItemsFragment
) : GridLayoutManager.SpanSizeLookup() {
    // Rows of the paged items adapter take one span, every other section takes two.
    override fun getSpanSize(position: Int): Int {
        // This cast throws unless the recycler's adapter is a ConcatAdapter. The lookup turns a
        // global position into its wrapped adapter.
        val adapter = fragment.viewBinding.recyclerView.adapter as ConcatAdapter
        if (adapter.getWrappedAdapterAndPosition(position).first === fragment.itemsAdapter) {
            return 1
        }
        return 2
    }
}
