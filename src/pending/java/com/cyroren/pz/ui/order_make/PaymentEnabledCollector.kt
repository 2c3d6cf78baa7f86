/*
 * Turns each Unit tick into a Boolean: true if the contact form is not filled, otherwise whether
 * delivery is valid.
 */
package com.cyroren.pz.ui.order_make

class PaymentEnabledCollector(
    private val collector: kotlinx.coroutines.flow.FlowCollector<Boolean>,
    private val fragment: CheckoutFragment
) : kotlinx.coroutines.flow.FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        collector.emit(!fragment.contactForm.isFilled() || fragment.contactForm.isDeliveryValid())
    }
}
