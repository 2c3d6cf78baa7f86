/*
 * Turns a payment SDK result for an order into navigation from the checkout fragment. handle()
 * reads the fragment's delivery cost, certificate flag and current banner when it runs, not when
 * the handler is built.
 */
package com.cyroren.pz.ui.order_make

import com.cyroren.pz.valueobject.FlocktoryBanner
import com.cyroren.pz.valueobject.Order
import navigation.CheckoutDirections
import spay.sdk.api.PaymentResult

class PaymentResultHandler(
    private val fragment: CheckoutFragment,
    private val order: Order,
    private val result: spay.sdk.api.PaymentResult
) {
    /**
     * Hides loading and shows the payment result screen: success for a successful payment,
     * failure for an error or a cancel. A payment still processing shows nothing.
     */
    fun handle() {
        // Loading is cleared for every result kind, even those that navigate nowhere.
        fragment.setLoading(false)
        val code = order.displayNumber
        // The cast accepts a null banner but throws if the value holds another type.
        val banner = fragment.checkoutViewModel.flocktoryBanner.value as FlocktoryBanner?
        when (result) {
            is PaymentResult.Success -> {
                // The second argument is true whenever a delivery cost is set, whatever its
                // amount.
                fragment.showResult(CheckoutDirections.Companion.actionToPaymentResult(true, fragment.deliveryCost != null, code, fragment.isCertificate, banner))
            }
            is PaymentResult.Error -> {
                fragment.showResult(CheckoutDirections.Companion.actionToPaymentResult(false, fragment.deliveryCost != null, code, fragment.isCertificate, banner))
            }
            is PaymentResult.Processing -> {
            }
            is PaymentResult.Cancel -> {
                fragment.showResult(CheckoutDirections.Companion.actionToPaymentResult(false, fragment.deliveryCost != null, code, fragment.isCertificate, banner))
            }
            else -> {
            }
        }
    }
}
