/*
 * Delivers each Resource to the fragment's orders handler through StateResourceSink while the
 * owner is at least STARTED; unlike MappedFlowCollector, values reach the handler unwrapped.
 */
package com.cyroren.pz.ui.order_make

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import com.cyroren.pz.valueobject.Resource
import kotlinx.coroutines.flow.Flow

class StateFlowCollector(
    private val flow: Flow<Resource>, private val owner: LifecycleOwner,
    private val fragment: CheckoutFragment,
) {

    suspend fun collect() {
        flow.flowWithLifecycle(owner.lifecycle, Lifecycle.State.STARTED).collect(StateResourceSink(fragment))
    }
}
