/*
 * Handles values emitted to the dialog, chosen by kind. Kind 0 passes the chosen IxvaRen to the
 * listener and closes the dialog. Kind 1 pushes the typed text into the view model's queries. Any
 * other kind shows a Resource's data in the adapter.
 */
package app.favorites

import com.cyroren.pz.valueobject.IxvaRen
import com.cyroren.pz.valueobject.Resource

internal class SearchResultCollector(
    private val dialog: IxvaRenDialog,
    private val kind: Int,
) : suspend (Any?) -> Unit {

    override suspend fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val suggest = value as IxvaRen
                dialog.listener.onAddressSelected(suggest)
                dialog.dismiss()
            }
            1 -> {
                val query = (value as CharSequence).toString()
                val viewModel = dialog.viewModel
                viewModel.queries.value = query
            }
            else -> {
                val resource = value as Resource<*>
                val adapter = dialog.adapter
                // A Resource with null data passes null on to the adapter.
                adapter.setItems(resource.data as List<*>?, null)
            }
        }
    }
}
