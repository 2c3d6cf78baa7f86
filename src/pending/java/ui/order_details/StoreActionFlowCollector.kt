/*
 * Wraps a downstream collector and picks its behaviour from mode. In mode 0 it asks for the
 * CALL_PHONE permission and forwards the store value only when every requested permission is
 * granted. Any other mode ignores the incoming value and emits a Boolean for whether the promo
 * input is valid.
 */
package ui.order_details

import android.Manifest
import util.PermissionResults as PermissionUtils
import permissions.PermissionRequester
import app.ui.PromoValidator
import kotlinx.coroutines.flow.FlowCollector

internal class StoreActionFlowCollector(
    private val downstream: FlowCollector<Any?>,
    private val fragment: OrderDetailFragment,
    private val mode: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                // The store is passed on only once the call permission is granted
                val results = PermissionRequester(fragment.requireActivity())
                    .request(arrayOf(Manifest.permission.CALL_PHONE))
                if (PermissionUtils.allGranted(results)) {
                    downstream.emit(value)
                }
            }

            else -> {
                val viewModel = fragment.viewModel
                val section = viewModel.promoSection
                val binding = section?.binding
                // With no promo section or no binding there is nothing to check, so the result
                // defaults to true.
                val isValid = if (section != null && binding != null) {
                    PromoValidator.validate(binding.promoInput, binding.promoInputLayout) {
                        viewModel.onPromoValidated(section)
                    }
                } else {
                    true
                }
                // Emitted whether valid or not, so downstream sees false results too.
                downstream.emit(isValid)
            }
        }
    }
}
