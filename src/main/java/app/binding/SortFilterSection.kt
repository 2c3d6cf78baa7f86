/*
 * Shows a single sort-and-filter row in a sectioned list and turns taps on its two buttons into
 * events. Screens push the current sort and filter choice in through setSort and setFilters, which
 * store it in sortText and filtersSet and ask for the row to be rebound. bindViewHolder then
 * copies those fields onto the views. Taps reach onClick because the holder registers this section
 * as the buttons' listener, and they are emitted on sortFlow or filterFlow for screens to collect.
 */
package app.binding

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.section.BaseSection
import com.cyroren.pz.R
import com.cyroren.pz.valueobject.FilterFacet
import com.cyroren.pz.valueobject.ItemsSort
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class SortFilterSection : BaseSection(),
        View.OnClickListener {

    /**
     * The one-slot extra buffer lets onClick use non-suspending tryEmit. If a collector has not
     * yet taken the previous click, tryEmit returns false and the new click is dropped; with no
     * collector, each click is simply discarded.
     */
    val sortClicks = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val sortFlow = sortClicks.asSharedFlow()

    val filterClicks = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val filterFlow = filterClicks.asSharedFlow()

    /**
     * Text bound into the sort button, empty until setSort is first called.
     */
    var sortText = ""

    /** Whether filters are chosen; the filter button shows as selected while they are. */
    var filtersSet = false

    /** Shows the sort's name on the sort button (the screens' sortState). */
    fun setSort(sort: ItemsSort) {
        sortText = sort.name
        // The section has exactly one row, so a range starting at 0 with a count of 1 rebinds it
        // with the new text.
        notifyRangeChanged(0, 1, null)
    }

    /** Marks the filter button as selected while filters are chosen; null or none clears it. */
    fun setFilters(filters: List<FilterFacet>?) {
        filtersSet = !filters.isNullOrEmpty()
        notifyRangeChanged(0, 1, null)
    }

    override fun getSectionItemCount(): Int {
        return 1
    }

    override fun createViewHolder(viewType: Int, parent: View): RecyclerView.ViewHolder {
        return SortFilterViewHolder(parent, this)
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.filter_search_layout
    }

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: List<Any>?) {
        holder as SortFilterViewHolder

        sortText?.let {
            holder.viewBinding.sortText.text = it
        }
        holder.viewBinding.filterLayout.isSelected = filtersSet
    }

    override fun onClick(v: View) {
        // The holder stores itself in each button's tag, which is how a tap is traced back to its
        // row.
        val holder = v.tag
        if (holder is SortFilterViewHolder) {
            // Skips taps on a holder that is no longer bound to an adapter position, such as one
            // being removed.
            if (holder.bindingAdapterPosition == RecyclerView.NO_POSITION) return
            when (v.id) {
                R.id.sort_layout -> sortClicks.tryEmit(Unit)
                R.id.filter_layout -> filterClicks.tryEmit(Unit)
                else -> {}
            }
        }
    }
}
