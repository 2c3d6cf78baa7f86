/*
 * Supplies the dialog's three lazy values from one Function0 class, passed to Kotlin's lazy so
 * each kind runs once on first access: kind 0 builds the adapter, 1 reads the request key, any
 * other kind reads the facet.
 */
package app.fragment

import android.os.Parcelable
import app.section.SelectionMode
import com.cyroren.pz.valueobject.FilterFacet

// Produces the lazily created values of the dialog; kind picks adapter, request key or facet.
class FacetArgumentSupplier<T : Any?>(
    private val owner: FacetFilterDialog,
    private val kind: Int,
) : Function0<T> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T = when (kind) {
        0 -> {
            // Building the adapter reads owner.facet, so the facet argument is resolved first.
            val mode = when {
                owner.facet.type.contains("[]", false) -> SelectionMode.MULTI_CHOICE
                else -> SelectionMode.SINGLE_CHOICE
            }

            FilterSectionAdapter(mode).apply {
                listener = owner
            }
        }
        // Throws if the dialog has no arguments or the key is absent.
        1 -> owner.requireArguments().getString(FacetFilterDialog.ARG_REQUEST_KEY)!!
        else -> owner.requireArguments().getParcelable<Parcelable>(FacetFilterDialog.ARG_FACET) as FilterFacet
    } as T
}
