/*
 * Passes each upstream Boolean through ValidFilterCollector, so that collectors of this flow
 * receive true values and never false ones.
 */
package com.cyroren.pz.ui.order_make

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ValidFilterFlow(private val upstream: Flow<Boolean>): Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(ValidFilterCollector(collector))
    }

}
