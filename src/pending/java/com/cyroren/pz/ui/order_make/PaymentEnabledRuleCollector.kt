/*
 * Per incoming value, emits true if payment options are unfilled and otherwise their readiness;
 * the value itself is never read.
 */
package com.cyroren.pz.ui.order_make

class PaymentEnabledRuleCollector(
    private val collector: kotlinx.coroutines.flow.FlowCollector<Boolean>,
    private val fragment: CheckoutFragment
) : kotlinx.coroutines.flow.FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        collector.emit(!fragment.paymentOptionsState.isFilled() || fragment.paymentOptionsState.isReady())
    }
}
