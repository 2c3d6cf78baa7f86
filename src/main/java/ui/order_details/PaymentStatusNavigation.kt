package ui.order_details

import app.paystatus.PayStatusFragment

/**
 * Opens the payment's status screen over the order. The screen shows [isSuccess] from its own
 * arguments; closing it after a failure posts under PAY_STATUS_REQUEST_KEY, which reloads the order.
 */
internal fun OrderDetailFragment.showPaymentStatus(screen: PayStatusFragment, @Suppress("UNUSED_PARAMETER") isSuccess: Boolean) {
    navigate(screen)
}
