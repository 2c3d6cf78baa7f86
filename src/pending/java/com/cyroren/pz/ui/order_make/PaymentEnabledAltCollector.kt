/*
 * Ignores each incoming value and emits true when the contact form is not filled, otherwise
 * whether payment is valid.
 */
package com.cyroren.pz.ui.order_make

class PaymentEnabledAltCollector(
    private val collector: kotlinx.coroutines.flow.FlowCollector<Boolean>,
    private val fragment: CheckoutFragment
) : kotlinx.coroutines.flow.FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        collector.emit(!fragment.contactForm.isFilled() || fragment.contactForm.isPaymentValid())
    }
}
