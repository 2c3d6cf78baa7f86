/*
 * Applies each value from one flow to OrderedItemsFragment's views, with the index fixing its
 * meaning: 0 is paging data for the item adapter, 1 is a Meta that shows or hides the filter bar,
 * 2 is an empty-state flag, 3 is the selectable mode, and any other index is the sort label.
 * Values are cast without checks, so a flow of the wrong type throws ClassCastException.
 */
package app.items.paging

import android.view.View
import androidx.paging.PagingData
import com.cyroren.pz.api.base.Meta
import com.cyroren.pz.valueobject.ItemsSort
import app.ui.cart.ItemListAdapter
import kotlinx.coroutines.flow.FlowCollector

class CatalogStateCollector(
    private val fragment: OrderedItemsFragment,
    private val index: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (index) {
            0 -> {
                // A null page is sent as PagingData.empty, which clears the list, and submitData
                // is tied to the view's lifecycle.
                @Suppress("UNCHECKED_CAST")
                val data = value as PagingData<Any>?
                (fragment.itemsAdapter as ItemListAdapter).submitData(
                    fragment.viewLifecycleOwner.lifecycle,
                    data ?: PagingData.empty<Any>()
                )
            }
            1 -> {
                val meta = value as Meta?
                val filterLayout = fragment.filterViewBinding.filterLayout
                filterLayout.visibility = if (meta != null) View.VISIBLE else View.GONE
            }
            2 -> {
                val booleanValue = value as Boolean
                // Only false triggers setEmptyState(true); true does nothing.
                if (!booleanValue) {
                    fragment.setEmptyState(true)
                }
            }
            3 -> {
                val booleanValue = value as Boolean
                (fragment.itemsAdapter as ItemListAdapter).setSelectable(booleanValue)
            }
            else -> {
                val sort = value as ItemsSort
                fragment.filterViewBinding.sortText.text = sort.name
            }
        }
    }
}
