/*
 * Applies values from the seasonal detail screen's flows to its views, and the index fixed at
 * construction decides how each value is read: 0 as a Resource of Seasonal, 1 as PagingData for
 * the list, 2 as the chosen ItemsSort, and any other index as a Boolean for selection mode. A
 * value of the wrong type for its index fails the cast and throws.
 */
package app.filter

import androidx.paging.PagingData
import app.ui.getErrorDescription
import com.cyroren.pz.valueobject.ItemsSort
import com.cyroren.pz.valueobject.Resource
import com.cyroren.pz.valueobject.Seasonal
import kotlinx.coroutines.flow.FlowCollector

class FilterStateCollector(private val fragment: SeasonalDetailFragment, private val index: Int) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (index) {
            0 -> {
                val resource = value as Resource<Seasonal?>
                when (resource.status) {
                    Resource.Status.SUCCESS -> {
                        fragment.seasonalAdapter.setSeasonal(resource.data)
                        // On success the adapter gets the data even when it is null, but
                        // codeTrigger fires only when a code is present.
                        resource.data?.code?.let {
                            val viewModel = fragment.sectionViewModel()
                            viewModel.codeTrigger.tryEmit(it)
                        }
                    }
                    Resource.Status.ERROR -> {
                        fragment.statusController.showMessage(
                            resource.error?.getErrorDescription(fragment.requireContext()).orEmpty()
                        )
                    }
                    Resource.Status.LOADING -> {
                    }
                }
            }

            1 -> {
                // A null value becomes an empty PagingData, so the list is cleared and does not
                // keep its old rows.
                val pagingData = value as PagingData<Any>? ?: PagingData.empty()
                val adapterLifecycleOwner = fragment.viewLifecycleOwner
                fragment.listController.differ.submitData(adapterLifecycleOwner.lifecycle, pagingData)
            }

            2 -> {
                val sort = value as ItemsSort
                fragment.pageController.also {
                    it.sortText = sort.name
                    it.notifyItemChanged(0)
                }
            }

            else -> {
                // The value is set as the list controller's selectable state, so a null or
                // non-Boolean value throws here.
                fragment.listController.setSelectable(value as Boolean)
            }
        }
    }
}
