/*
 * Wraps another Boolean collector so that only true values reach it, and false values are dropped
 * silently.
 */
package com.cyroren.pz.ui.order_make

import kotlinx.coroutines.flow.FlowCollector

class BooleanFilterCollector(
    private val collector: FlowCollector<Boolean>
): FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            collector.emit(value)
        }
    }
}
