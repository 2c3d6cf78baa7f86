package app.items.viewmodel

import androidx.paging.PagingData
import com.cyroren.pz.valueobject.ItemsSort
import kotlinx.coroutines.flow.FlowCollector

/**
 * The catalog list's state collector, by [kind], as the sibling OrderedItemsFragment's
 * CatalogStateCollector does it: 0 the pages of the current selection go to the item list, 1 the
 * online-prices flag makes the cards selectable, 2 the chosen sort's name is shown on the sort
 * button.
 */
class Buffers(private val fragment: ItemsFragment, private val kind: Int) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val data = value as PagingData<Any>?
                fragment.getItemsPresenter().submitData(
                    fragment.viewLifecycleOwner.lifecycle,
                    data ?: PagingData.empty<Any>()
                )
            }
            1 -> fragment.getItemsPresenter().setSelectable(value as Boolean)
            else -> {
                val sort = value as ItemsSort
                fragment.filterViewBinding.sortText.text = sort.name
            }
        }
    }
}
