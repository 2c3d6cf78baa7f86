/*
 * Recomputes whether the payment type choice is enabled on every emission, reading the fragment's
 * store, delivery cost, certificates and item count rather than the emitted value.
 */
package com.cyroren.pz.ui.order_make

import kotlinx.coroutines.flow.FlowCollector

class PaymentTypesValidator(private val fragment: CheckoutFragment) : FlowCollector<Int?> {

    override suspend fun emit(value: Int?) {
        // Amount to pay: store total, else delivery cost, else sum of certificate prices
        val price = fragment.store?.amount ?: fragment.deliveryCost?.amount ?: fragment.certificates?.items?.sumOf {
            it.price
        } ?: 0.0
        val storePaymentTypes = fragment.store?.paymentTypes ?: fragment.deliveryCost?.paymentTypes
        // Certificate pay types apply only when neither the store nor the delivery cost supplies a
        // list.
        val payTypes = storePaymentTypes ?: fragment.certificatePayTypes
        val paymentTypesState = fragment.paymentTypesState
        val itemCount = fragment.checkoutViewModel.itemCount().value ?: 0
        // For example, 3 items, price 500.0 and two types gives true, while a single type gives
        // false.
        paymentTypesState.setPaymentTypesEnabled(itemCount <= price && payTypes.size > 1)
    }
}
