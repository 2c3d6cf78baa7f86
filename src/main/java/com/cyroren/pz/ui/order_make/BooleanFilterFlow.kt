/*
 * Decorates a Boolean flow so that collectors see only its true values, by collecting upstream
 * through BooleanFilterCollector.
 */
package com.cyroren.pz.ui.order_make

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BooleanFilterFlow(private val upstream: Flow<Boolean>): Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(BooleanFilterCollector(collector))
    }
}
