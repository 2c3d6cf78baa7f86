package app.itemdetails

import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager

class ConcatSpanSizeLookup(val fragment: ItemDetailsFragment) : GridLayoutManager.SpanSizeLookup() {

    // Rows of the summary adapter take one span, all other rows take both.
    override fun getSpanSize(position: Int): Int {
        val detailsFragment = fragment
        val adapter = detailsFragment.pageState().recyclerView.adapter
        // The recycler's adapter must be a ConcatAdapter, or this cast throws. The check compares
        // by identity, so only the exact summary adapter instance gets one span.
        return if ((adapter as ConcatAdapter).getWrappedAdapterAndPosition(position).first === detailsFragment.getSummaryAdapter()) {
            1
        } else {
            2
        }
    }
}
