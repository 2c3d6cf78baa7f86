package app.binding

import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager

/**
 * Rows of the items adapter take one of the two columns; every other section takes the full width.
 */
internal class SpecialSpanSizeLookup(private val fragment: SpecialDetailsFragment) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        val adapter = fragment.binding.recyclerView.adapter
        // With two spans, item rows take one span (two per row) and all other sections the full
        // width. Matching is by identity with getItemsAdapter(), and the adapter must be the
        // ConcatAdapter set in onViewCreated.
        return if ((adapter as ConcatAdapter).getWrappedAdapterAndPosition(position).first === fragment.getItemsAdapter()) 1 else 2
    }
}
