package ui.order_details

import app.ui.UiUtils
import com.cyroren.pz.R
import spay.sdk.api.PaymentResult

/**
 * The implementation of callback executed when the payment result is retrieved.
 */
internal class PaymentResultHandler(
    private val fragment: OrderDetailsFragment,
    private val result: PaymentResult
) : Function0<Unit> {

    /**
     * Runs for every result, so the status adapter is hidden and the order reloaded even when
     * payment failed.
     */
    override fun invoke() {
        with(fragment) {
            getStatusAdapter().hide()
            reloadOrder()
        }

        when (result) {
            // Success, Processing and Cancel types require nothing more
            is PaymentResult.Success, is PaymentResult.Processing, is PaymentResult.Cancel -> {
                // do nothing
            }

            is PaymentResult.Error -> {
                val context = fragment.requireContext()
                UiUtils.showMessageDialog(
                    context,
                    13,
                    fragment.getString(R.string.message_order_payment_error)
                )
            }
        }
    }
}
