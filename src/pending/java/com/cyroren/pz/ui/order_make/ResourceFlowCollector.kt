/*
 * Passes each Resource from the flow to the fragment's client handler through ResourceSink,
 * collecting only while the owner is at least STARTED and resuming when it returns there.
 */
package com.cyroren.pz.ui.order_make

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import com.cyroren.pz.valueobject.Resource
import kotlinx.coroutines.flow.Flow

internal class ResourceFlowCollector(
    private val flow: Flow<Resource>, private val owner: LifecycleOwner,
    private val fragment: CheckoutFragment,
) {

    suspend fun collect() {
        flow.flowWithLifecycle(owner.lifecycle, Lifecycle.State.STARTED).collect(ResourceSink(fragment))
    }
}
