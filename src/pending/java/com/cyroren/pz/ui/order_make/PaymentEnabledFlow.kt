/*
 * Converts a Unit flow into a Boolean flow; each tick triggers one fresh check of the fragment's
 * contact form.
 */
package com.cyroren.pz.ui.order_make

class PaymentEnabledFlow(
    private val flow: kotlinx.coroutines.flow.Flow<Unit>,
    private val fragment: CheckoutFragment
) : kotlinx.coroutines.flow.Flow<Boolean> {
    override suspend fun collect(
        collector: kotlinx.coroutines.flow.FlowCollector<Boolean>
    ) {
        flow.collect(PaymentEnabledCollector(collector, fragment))
    }
}
