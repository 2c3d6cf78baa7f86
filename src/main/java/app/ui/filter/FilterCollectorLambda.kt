/*
 * Serves as the per-value action of the filter dialog's two flows, writing into the fragment's
 * prices field or opening FacetFilterDialog on the fragment's parent fragment manager.
 */
package app.ui.filter

import androidx.core.os.bundleOf
import com.cyroren.pz.valueobject.FilterFacet
import com.cyroren.pz.valueobject.ItemsPrice
import app.fragment.FacetFilterDialog

// Mode 0 stores the emitted prices, any other mode opens the dialog for the emitted facet.
class FilterCollectorLambda(
    private val fragment: FilterDialogFragment,
    private val mode: Int
) : suspend (Any?) -> Unit {

    override suspend fun invoke(value: Any?) {
        if (mode == 0) {
            fragment.prices = value as ItemsPrice?
        } else {
            val facet = value as FilterFacet
            FacetFilterDialog().apply {
                // request_key_facet is the key FilterDialogFragment listens on to replace the
                // edited facet.
                arguments = bundleOf(
                    "args_request_key" to "request_key_facet",
                    "args_facet" to facet
                )
            }.show(fragment.parentFragmentManager, "FacetDialog")
        }
    }

}
