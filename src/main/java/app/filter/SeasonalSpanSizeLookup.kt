package app.filter

import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager

// Items of the list controller take one of the two columns, every other section spans the full width.
class SeasonalSpanSizeLookup(
    private val fragment: SeasonalDetailFragment,
) : GridLayoutManager.SpanSizeLookup() {

    override fun getSpanSize(position: Int): Int {
        // This only works once the adapter is a ConcatAdapter, so the lookup must not run before
        // the adapter is set on the RecyclerView.
        val it = (fragment.viewBinding.recyclerView.adapter as ConcatAdapter).getWrappedAdapterAndPosition(position)
        // Items from the list controller take one of the two grid columns; every other section
        // spans both, so the 2 here must match the layout manager's span count.
        return if (it.first === fragment.listController) 1 else 2
    }
}
