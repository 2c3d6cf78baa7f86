/*
 * Starts the checkout view model from the fragment's delivery address and launch arguments, and
 * does nothing when no address is set.
 */
package app.checkout3

import android.os.Build
import app.ui.SPayCoroutineUtils
import com.cyroren.pz.valueobject.CartCheck

@Suppress("DEPRECATION")
internal suspend fun CheckoutFragment.initializeCheckout() {
        if (deliveryAddress == null) {
            return
        }
        checkoutViewModel.init(
            address = deliveryAddress!!,
            name = requireArguments().getString("ARGS_NAME") ?: "",
            phone = requireArguments().getString("ARGS_PHONE") ?: "",
            cartCheck = arguments?.let {
                // API 33 added the typed getParcelable overload; older versions use the deprecated
                // one, hence the suppression. A missing cart check throws via !!.
                if (Build.VERSION.SDK_INT >= 33) {
                    it.getParcelable("ARGS_CART_CHECK", CartCheck::class.java)
                } else {
                    it.getParcelable<CartCheck>("ARGS_CART_CHECK")
                }
            }!!,
            promo = getPromocode(),
            isSPayReady = SPayCoroutineUtils.isSPayReadyForSdk(requireContext())
        )
    }
