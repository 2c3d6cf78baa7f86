/*
 * Forwards only true values to the wrapped collector, and each false emission is swallowed before
 * reaching it.
 */
package com.cyroren.pz.ui.order_make

import kotlinx.coroutines.flow.FlowCollector

class ValidFilterCollector(
    private val collector: FlowCollector<Boolean>
): FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        if (value) {
            collector.emit(value)
        }
    }
}
