/*
 * Turns the fragment's search text and pickup preparation states into screen effects: progress
 * follows loading, a success with data opens order confirmation, and an error shows a dialog.
 */
package app.availability

import androidx.core.view.isVisible
import app.cart.PreparedPickupCheckout
import app.imaging.AppHelpers
import app.ui.UiUtils
import com.cyroren.pz.valueobject.Resource

class AvailabilityStateUpdater(val fragment: ItemAvailabilityFragment) {
    suspend fun updateQuery(query: CharSequence) {
        fragment.viewModel.queryFlow.tryEmit(query)
    }

    suspend fun updateResource(item: Resource<PreparedPickupCheckout>) {
        fragment.viewBinding.progress.isVisible = item.isLoading
        // A success without data, as after a cart limit, only hides progress.
        if (item.isSucceed && item.data != null) {
            val data = item.data!!
            AppHelpers.openOrderConfirm(fragment, data.store, data.promocode, null, 12)
        }
        else if (item.isError) {
            item.error?.let {
                UiUtils.showErrorDialog(fragment.requireContext(), it)
            }
        }
    }
}
