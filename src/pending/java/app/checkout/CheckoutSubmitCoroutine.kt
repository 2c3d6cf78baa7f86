/*
 * Validates the checkout address form and, when it passes, starts the order submission. The checks
 * run in a fixed order, and each failure stops the flow: first an empty required field while that
 * field is shown, then a missing or unlocated selected address, then address text with no house
 * number. After the checks pass, it reads the promo code and cart check from the fragment
 * arguments. It then copies the apartment, building and note into the selected address and
 * launches SubmitOrderCoroutine in the view model scope.
 */
package app.checkout

import android.os.Build
import android.os.Parcelable
import android.text.TextUtils
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.binding2.AddressFormBinding
import app.ui.SPayCoroutineUtils
import app.ui.UiUtils
import com.cyroren.pz.R
import com.cyroren.pz.valueobject.CartCheck
import com.google.android.material.bottomsheet.BottomSheetBehavior
import java.util.regex.Pattern
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch

class CheckoutSubmitCoroutine(
    private val binding: AddressFormBinding,
    private val fragment: CheckoutFragment,
) : suspend (Boolean) -> Unit {
    override suspend fun invoke(trigger: Boolean) {
        val houseBuildingInput = binding.houseBuildingInput
        val apartmentInput = binding.apartmentInput
        val requiredInput = binding.requiredInput

        // Visibility 8 is View.GONE, so the required field is checked only while it is shown.
        if (requiredInput.visibility != 8) {
            if (TextUtils.getTrimmedLength(requiredInput.text) <= 0) {
                // The sheet is expanded so the flagged field is on screen when its error is shown.
                fragment.getBottomSheetBehavior().state = BottomSheetBehavior.STATE_EXPANDED
                requiredInput.clearFocus()
                requiredInput.requestFocus()
                requiredInput.setError(true)
                return
            }
            requiredInput.setError(false)
        }
        val search = fragment.getViewModel().selectedAddress
        val deliveryAddresses = fragment.getAddressAdapter().getItems()
        // An address counts as new unless the list already holds an equal one
        val containsSame = deliveryAddresses.any { it == search }
        if (search == null || !search.hasLocation()) {
            UiUtils.showMessageDialog(
                fragment.requireContext(),
                13,
                fragment.getString(R.string.error_choose_address)
            ).launchIn(fragment.viewLifecycleOwner.lifecycleScope)
            return
        }
        val address = search.addressText
        // The address has to end with a house number or contain one followed by ", "
        if (!(Pattern.compile(".+\\d").matcher(address).matches() ||
                Pattern.compile(".+\\d.+").matcher(address).matches() && address.contains(", "))
        ) {
            // For example, "Lenina street" has no digit, and "Lenina 5a" matches the second
            // pattern but has no ", ", so both end here; "Lenina street, 5" passes the first
            // pattern and "Lenina street, 5 k" passes the second.
            UiUtils.showMessageDialog(
                fragment.requireContext(),
                13,
                fragment.getString(R.string.error_choose_address_building)
            ).launchIn(fragment.viewLifecycleOwner.lifecycleScope)
            return
        }

        val promoCode = fragment.arguments?.getString("ARGS_PROMOCODE")

        val cartCheckArguments = fragment.arguments
        val parcelable: Parcelable? = if (cartCheckArguments != null) {
            if (Build.VERSION.SDK_INT >= 33) {
                cartCheckArguments.getParcelable("ARGS_CART_CHECK", CartCheck::class.java)
            } else {
                @Suppress("DEPRECATION")
                cartCheckArguments.getParcelable("ARGS_CART_CHECK")
            }
        } else {
            null
        }
        // The arguments must carry ARGS_CART_CHECK; if the bundle or the entry is absent, the !!
        // throws NullPointerException.
        val cartCheck = parcelable!! as CartCheck

        // An empty apartment field is stored as 0, and an empty building field is stored as null.
        if (apartmentInput.text.toString().length > 0) {
            search.appartment = apartmentInput.text.toString().toInt()
        } else {
            search.appartment = 0
        }

        if (houseBuildingInput.text.toString().length > 0) {
            search.houseBuilding = houseBuildingInput.text.toString()
        } else {
            search.houseBuilding = null
        }

        search.comment = binding.noteInput.text.toString()
        fragment.getViewModel().selectedAddress = search
        val viewModel = fragment.getViewModel()
        val phone = binding.phoneInput.text.toString()
        val name = binding.commentInput.text.toString()
        // containsSame was computed before the apartment, building and note were written, so
        // newness is judged on the address as it was selected.
        val isNewAddress = !containsSame
        val isSPayReady = SPayCoroutineUtils.isSPayReadyForSdk(fragment.requireContext())
        // viewModelScope keeps the submission running after this fragment's view goes away, until
        // the view model is cleared.
        viewModel.viewModelScope.launch(
            block = SubmitOrderCoroutine(
                search,
                cartCheck,
                viewModel,
                promoCode,
                phone,
                name,
                isSPayReady,
                isNewAddress,
                null
            )
        )
    }
}
