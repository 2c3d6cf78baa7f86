/*
 * Wraps a Boolean flow so collectors receive only true values; TrueOnlyCollector drops every
 * false.
 */
package com.cyroren.pz.ui.order_make

class TrueOnlyFlow(
    private val flow: kotlinx.coroutines.flow.Flow<Boolean>
) : kotlinx.coroutines.flow.Flow<Boolean> {
    override suspend fun collect(
        collector: kotlinx.coroutines.flow.FlowCollector<Boolean>
    ) {
        flow.collect(TrueOnlyCollector(collector))
    }
}
