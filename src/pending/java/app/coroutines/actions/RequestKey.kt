package app.coroutines.actions

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.lifecycleScope
import app.camera.CartFlowAction
import app.camera.CartFragment
import app.checkout.HistoryFilter
import app.itemdetails.ItemDetailsFragment
import app.ui.UiUtils
import com.cyroren.pz.R
import kotlinx.coroutines.flow.launchIn

/**
 * The listener registered under a fresh "card_result_<time>" key before the account sync that adds
 * a card; the add-card screen answers under that key, so a result means the card is now there and
 * the screen goes on as it does when the card already existed. [kind] selects the screen:
 * 13 = the cart (app.camera.FragmentResultHandler), 25 = the item card (ItemDetailResultCallback).
 */
class RequestKey(
    val owner: Any?,
    val requestKey: Any?,
    val target: Any?,
    val kind: Int,
) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        when (kind) {
            13 -> {
                val fragment = target as CartFragment
                // As the has_card path: the cart alert first unless checkout type 2 skips it.
                if (fragment.sectionViewModel().consumeCartAlertFlag() && fragment.checkoutType != 2) {
                    HistoryFilter(
                        UiUtils.showMessageDialog(fragment.requireContext(), fragment.getString(R.string.label_cart_alert)),
                        CartFlowAction(fragment, null, 1),
                        3
                    ).launchIn(fragment.viewLifecycleOwner.lifecycleScope)
                } else {
                    fragment.startPickupCheckout()
                }
            }
            else -> ItemDetailsFragment.onItemLoaded(target as ItemDetailsFragment)
        }
    }
}
