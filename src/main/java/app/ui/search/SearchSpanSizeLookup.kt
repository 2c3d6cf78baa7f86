package app.ui.search

import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyroren.pz.R

/**
 * The results grid has two columns: a row of the paged results takes one, every other section
 * (header, board, banners, footer) the full width.
 */
class SearchSpanSizeLookup(private val fragment: SearchResultFragment) : GridLayoutManager.SpanSizeLookup() {

    override fun getSpanSize(position: Int): Int {
        val adapter = fragment.requireView().findViewById<RecyclerView>(R.id.results_list).adapter as ConcatAdapter
        return if (adapter.getWrappedAdapterAndPosition(position).first === fragment.pagingAdapterHolder) 1 else 2
    }
}
