package com.cyroren.pz.ui.order_make

// Passes on only the values that are true.
class TrueOnlyCollector(
    private val collector: kotlinx.coroutines.flow.FlowCollector<Boolean>
) : kotlinx.coroutines.flow.FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // False values are dropped, so downstream sees only true values, repeats included.
        if (value) collector.emit(value)
    }
}
