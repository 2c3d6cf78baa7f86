/*
 * Collects a Resource flow only while the owner is at least STARTED and hands each value to
 * MappedResourceSink, which wraps its data in a list for the fragment's orders handler.
 */
package com.cyroren.pz.ui.order_make

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import com.cyroren.pz.valueobject.Resource
import kotlinx.coroutines.flow.Flow

internal class MappedFlowCollector(
    private val flow: Flow<Resource>, private val owner: LifecycleOwner,
    private val fragment: CheckoutFragment,
) {

    suspend fun collect() {
        flow.flowWithLifecycle(owner.lifecycle, Lifecycle.State.STARTED).collect(MappedResourceSink(fragment))
    }
}
