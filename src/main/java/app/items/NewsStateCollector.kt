/*
 * Routes each value from an observed flow to one part of OffersSpecialsFragment, chosen by kind: 0
 * submits paging data, 1 sets the title, 2 toggles selection, and any other kind shows a sort's
 * name. A value of the wrong type fails at its cast.
 */
package app.items

import androidx.paging.PagingData
import com.cyroren.pz.api.base.Meta
import com.cyroren.pz.valueobject.Item
import com.cyroren.pz.valueobject.ItemsSort
import kotlinx.coroutines.flow.FlowCollector

class NewsStateCollector(val fragment: OffersSpecialsFragment, val kind: Int) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // A null value is replaced by an empty PagingData, so the list is cleared instead
                // of the cast failing.
                fragment.pagingAdapter.submitData(fragment.viewLifecycleOwner.lifecycle, value as PagingData<Item>? ?: PagingData.empty<Item>())
            }
            1 -> {
                val meta = value as Meta?
                if (meta != null) {
                    val text = meta.name?.takeIf {
                        it.isNotBlank()
                    }
                    // Missing or blank names are skipped, and a name equal to the current title
                    // does not call updateTitle again.
                    if (text != null && fragment.title != text) {
                        fragment.title = text
                        fragment.updateTitle(text)
                    }
                }
            }
            2 -> {
                fragment.pagingAdapter.setSelectable(value as Boolean)
            }
            else -> {
                fragment.filterViewBinding.sortText.setText((value as ItemsSort).name)
            }
        }
    }
}
