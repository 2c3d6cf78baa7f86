/*
 * Replaces each upstream Boolean with a fresh check of the fragment's payment options state, made
 * through PaymentEnabledRuleCollector.
 */
package com.cyroren.pz.ui.order_make

class PaymentEnabledRuleFlow(
    private val flow: kotlinx.coroutines.flow.Flow<Boolean>,
    private val fragment: CheckoutFragment
) : kotlinx.coroutines.flow.Flow<Boolean> {
    override suspend fun collect(
        collector: kotlinx.coroutines.flow.FlowCollector<Boolean>
    ) {
        flow.collect(PaymentEnabledRuleCollector(collector, fragment))
    }
}
