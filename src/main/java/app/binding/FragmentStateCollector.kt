/*
 * Applies values from the lifecycle-bound collectors to SpecialDetailsFragment: ResourceCollector
 * uses kind 0 and PagingCollector kind 2, while LoadingCollector (1) and SortCollector (3) both
 * reach the ItemsSort branch.
 */
package app.binding

import androidx.paging.PagingData
import app.ui.UiUtils
import com.cyroren.pz.R
import com.cyroren.pz.valueobject.ItemsSort
import com.cyroren.pz.valueobject.Resource
import com.cyroren.pz.valueobject.Special
import kotlinx.coroutines.flow.FlowCollector

/**
 * Kind fixes the value type: 0 Resource<Special>, 2 nullable PagingData, and any other kind
 * ItemsSort. A mismatch throws ClassCastException.
 */
class FragmentStateCollector(val fragment: SpecialDetailsFragment, val kind: Int) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                value as Resource<Special>
                when {
                    // Runs before the status switch, so the hide here can be overridden by the
                    // empty-special text or the error message below.
                    value.isLoading -> fragment.getStateView().showEmpty()
                    else -> fragment.getStateView().hide()
                }
                when (value.status) {
                    Resource.Status.LOADING -> {
                        // Do nothing
                    }
                    Resource.Status.SUCCESS -> {
                        val special = value.data
                        if (special != null) {
                            // Reading adapterLazy.value creates the adapter on first use.
                            fragment.adapterLazy.value.setItem(special)
                        } else {
                            val stateView = fragment.getStateView()
                            // The id comes from newSpecialFragment's args_special_id;
                            // requireArguments throws if the fragment has no arguments.
                            val text = fragment.getString(R.string.label_special_empty, fragment.requireArguments().getLong("args_special_id"))
                            stateView.text = text
                            stateView.showText()
                        }
                    }
                    Resource.Status.ERROR -> {
                        val stateView = fragment.getStateView()
                        // A null error shows an empty message.
                        stateView.showMessage(value.error?.let { UiUtils.getErrorDescription(it, fragment.requireContext()) } ?: "")
                    }
                }
            }


            2 -> {
                // A null value submits PagingData.empty, which clears the list; the lifecycle
                // overload ties the submission to the view lifecycle.
                value as PagingData<Any>?
                fragment.getItemsAdapter().submitData(fragment.viewLifecycleOwner.lifecycle, value ?: PagingData.empty<Any>())
            }

            else -> {
                value as ItemsSort
                val stateHelper = fragment.getStateHelper()
                // Position 0 is notified after sortText changes so that it shows the new sort
                // name.
                stateHelper.sortText = value.name
                stateHelper.notifyItemChanged(0)
            }
        }
    }
}
