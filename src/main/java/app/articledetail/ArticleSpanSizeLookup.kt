/*
 * Gives each cell of the article grid its width. Rows from the fragment's ItemListAdapter take one
 * of two spans, and every other section takes both, looked up through the ConcatAdapter wrapper.
 */
package app.articledetail

import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager

internal class ArticleSpanSizeLookup(private val fragment: ArticleDetailFragment) :
    GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        val concatAdapter = fragment.viewBinding.recyclerView.adapter as ConcatAdapter
        val adapter = concatAdapter.getWrappedAdapterAndPosition(position).first
        return if (adapter != fragment.articleViewModel) 2 else 1
    }
}
