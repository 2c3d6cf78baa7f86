package app.home2

import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager

/**
 * Элементы секции [HomeFragment.searchResultsAdapter] занимают одну колонку, остальные — две.
 */
class ConcatSpanSizeLookup(val fragment: HomeFragment) : GridLayoutManager.SpanSizeLookup() {

    override fun getSpanSize(position: Int): Int {
        return with (fragment) {
            val adapters = viewBinding.recyclerView.adapter as ConcatAdapter
            // Compared by identity, so only positions mapped to this exact searchResultsAdapter instance
            // take one column; everything else takes two.
            return if (adapters.getWrappedAdapterAndPosition(position).first === searchResultsAdapter)
                1 else 2
        }
    }
}
