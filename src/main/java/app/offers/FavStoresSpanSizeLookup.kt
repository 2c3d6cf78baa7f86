package app.offers

import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyroren.pz.R

/** Two columns: a result card takes one, the spacer and the state section the whole row. */
class FavStoresSpanSizeLookup(private val fragment: OffersSpecialsFragment) : GridLayoutManager.SpanSizeLookup() {

    override fun getSpanSize(position: Int): Int {
        val adapter = fragment.requireView().findViewById<RecyclerView>(R.id.recycler_view).adapter as ConcatAdapter
        return if (adapter.getWrappedAdapterAndPosition(position).first === fragment.itemsHolder) 1 else 2
    }
}
