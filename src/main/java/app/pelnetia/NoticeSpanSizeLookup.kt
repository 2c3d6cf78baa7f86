package app.pelnetia

import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager

// Items take one of the two columns, every other section spans the whole row.
class NoticeSpanSizeLookup(private val fragment: PelneTiaFragment) :
    GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        val adapter: ConcatAdapter = fragment.viewBinding.recyclerView.adapter as ConcatAdapter
        // The position counts across the whole ConcatAdapter, so it is mapped back to the adapter
        // that owns it. Only rows of the items adapter take a single column.
        return if (adapter.getWrappedAdapterAndPosition(position).first === fragment.adapter) 1 else 2
    }
}
