package app.items2

import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager

/** Rows of the item list take one of the grid's two spans; the other sections take the whole row. */
class ItemsSpanSizeLookup(private val fragment: ItemsFragment) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        val adapter = fragment.viewBinding.recyclerView.adapter as ConcatAdapter
        return if (adapter.getWrappedAdapterAndPosition(position).first === fragment.selectionController) 1 else 2
    }
}
