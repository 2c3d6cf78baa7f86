package app.fragment

import com.cyroren.pz.valueobject.Filter
import java.util.Locale
import kotlin.coroutines.Continuation

/**
 * The facet sheet's onEach steps (declared nowhere; written from FacetFilterDialog's calls): kind 0
 * takes the search text and lists the facet's filters that contain it, kind 1 is the cancel button
 * (the sheet closes and onDismiss posts the facet), any other kind the clear button (every filter
 * of the facet is unchecked).
 */
class FacetDialogAction(
    private val dialog: FacetFilterDialog,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (Any?) -> Unit {

    override suspend fun invoke(value: Any?) {
        val data: List<Filter> = dialog.facet.data ?: emptyList()
        when (kind) {
            0 -> {
                // Case-insensitive, with Locale.ROOT as the check-order filter search does; an
                // empty query keeps every filter.
                val query = value.toString().lowercase(Locale.ROOT)
                val shown = data.filter { query.isEmpty() || it.value.lowercase(Locale.ROOT).contains(query) }
                dialog.adapter.setItems(shown, shown.filter { it.checked })
            }
            1 -> dialog.dismiss()
            else -> {
                data.forEach { it.checked = false }
                dialog.adapter.setItems(data, null)
            }
        }
    }
}
