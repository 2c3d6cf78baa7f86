/*
 * Re-emits one Boolean per upstream value, computed from the fragment's contact form by
 * PaymentEnabledAltCollector rather than from the value.
 */
package com.cyroren.pz.ui.order_make

class PaymentEnabledAltFlow(
    private val flow: kotlinx.coroutines.flow.Flow<Boolean>,
    private val fragment: CheckoutFragment
) : kotlinx.coroutines.flow.Flow<Boolean> {
    override suspend fun collect(
        collector: kotlinx.coroutines.flow.FlowCollector<Boolean>
    ) {
        flow.collect(PaymentEnabledAltCollector(collector, fragment))
    }
}
