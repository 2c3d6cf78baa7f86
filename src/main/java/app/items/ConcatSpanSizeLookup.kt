/*
 * Sets grid column widths for the fragment's list by finding, for each flat position, which
 * adapter inside the ConcatAdapter owns it.
 */
package app.items

import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager

internal class ConcatSpanSizeLookup(
    private val fragment: OffersSpecialsFragment
) : GridLayoutManager.SpanSizeLookup() {

    override fun getSpanSize(position: Int): Int {
        // The cast holds only once the fragment has set a ConcatAdapter on the list.
        val adapter =
            fragment.viewBinding.recyclerView.adapter as ConcatAdapter
        val adapterAndPosition = adapter.getWrappedAdapterAndPosition(
            position
        )
        // Items take one column, everything else spans the whole row
        return if (adapterAndPosition.first === fragment.pagingAdapter) {
            1
        } else {
            2
        }
    }
}
