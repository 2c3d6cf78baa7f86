/*
 * Applies the values of the notification screen's flows to NotificationsFragment, with kind
 * choosing the handling. Kind 0 submits paging data to the list adapter, kind 1 rebuilds the
 * filter chips from response meta, and any other kind opens the details of a loaded item. One
 * instance serves one flow, since the cast of each value depends on kind.
 */
package app.notifications

import androidx.paging.PagingData
import app.cart2.ScreenFactory
import app.itemdetails.ItemDetailsFragment
import com.cyroren.pz.api.base.Meta
import com.cyroren.pz.valueobject.Filter
import com.cyroren.pz.valueobject.Item
import com.cyroren.pz.valueobject.Resource
import kotlinx.coroutines.flow.FlowCollector

internal class NotificationsCollector(private val fragment: NotificationsFragment,
                             private val kind: Int) : FlowCollector<Any?> {

    /**
     * Handles paging data, filter meta or a loaded item, depending on kind.
     */
    override suspend fun emit(obj: Any?) {
        when (kind) {
            0 -> {
                var data = obj as PagingData<Any>?
                if (data == null) {
                    // A null page becomes empty data, which clears the list.
                    data = PagingData.empty<Any>()
                }
                fragment.getPagingAdapter().submitData(
                    fragment.viewLifecycleOwner.lifecycle,
                    data
                )
            }
            1 -> {
                // A null meta, null filters or an empty list leaves the chips as they were.
                val list: List<Filter>? = (obj as Meta?)?.filters
                if (list != null && !list.isEmpty()) {
                    // The "all" filter is checked only when none of the other filters is
                    var z: Boolean = true
                    val iterator: Iterator<Filter> = list.iterator()
                    while (iterator.hasNext()) {
                        if (iterator.next().checked) {
                            z = false
                            break
                        }
                    }
                    // The all filter goes after the received filters; for example [A unchecked, B
                    // checked] gives [A, B, all unchecked], and only B is passed as checked.
                    val filters: List<Filter> = list + listOf(Filter.all(fragment.requireContext(), z))
                    val filterChipAdapter: FilterChipAdapter = fragment.filtersDelegate.value as FilterChipAdapter
                    val checkedFilters = ArrayList<Filter>()
                    val iterator2: Iterator<Filter> = filters.iterator()
                    while (iterator2.hasNext()) {
                        val element: Filter = iterator2.next()
                        if (element.checked) {
                            checkedFilters.add(element)
                        }
                    }
                    // Passes the items and the checked subset straight to setItems, so the
                    // adapter's flow property is not updated.
                    filterChipAdapter.setItems(filters, checkedFilters)
                }
            }
            else -> {
                val item: Item? = obj as Item?
                if (item != null) {
                    // A null item does nothing; otherwise the item state is set to success before
                    // the details screen opens.
                    fragment.getViewModel().itemState.setValue(Resource.success())
                    fragment.navigateTo(
                        ScreenFactory.newItemDetailsFragment(
                            ItemDetailsFragment.Companion,
                            item.id, item.name,
                            "Notifications", 4
                        )
                    )
                }
            }
        }
    }
}
