/*
 * Handles two address actions from the checkout fragment, chosen by kind. Kind 0 turns a tapped
 * map object into a search by its nearest map point. Any other kind asks the user to confirm
 * before a saved delivery address is deleted.
 */
package app.checkout

import androidx.lifecycle.lifecycleScope
import app.ui.UiUtils
import com.cyroren.pz.R
import com.cyroren.pz.valueobject.DeliveryAddress
import kotlinx.coroutines.flow.launchIn
import ru.alneria.sdk.geometry.point
import ru.alneria.sdk.map.RenderedObjectInfo

class AddressActionCoroutine(
    private val kind: Int,
    private val fragment: CheckoutFragment,
) : suspend (Any) -> Unit {
    override suspend fun invoke(item: Any) {
        when (kind) {
            0 -> {
                // The cast throws ClassCastException if kind 0 is invoked with anything other than
                // a RenderedObjectInfo.
                val info = item as RenderedObjectInfo
                val viewModel = fragment.getViewModel()
                val point = info.closestMapPoint.point
                viewModel.searchQueries.submit(point)
            }
            else -> {
                val address = item as DeliveryAddress
                val dialog = UiUtils.showConfirmDialog(
                    fragment.requireContext(),
                    null,
                    "Удалить ${address.addressText}?",
                    R.string.button_yes,
                    R.string.button_no,
                    17
                )
                // The dialog result is collected in the view lifecycle scope, so collection stops
                // when the fragment's view is destroyed.
                HistoryFilter(dialog, BotOptionsMessage(0, null, address, fragment), 3)
                    .launchIn(fragment.viewLifecycleOwner.lifecycleScope)
            }
        }
    }
}
