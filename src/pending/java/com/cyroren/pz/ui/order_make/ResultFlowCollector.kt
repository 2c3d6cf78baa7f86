/*
 * Feeds each Resource from the flow to the fragment's auth handler through ResultSink, with
 * collection cancelled below STARTED and restarted on re-entering it.
 */
package com.cyroren.pz.ui.order_make

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import com.cyroren.pz.valueobject.Resource
import kotlinx.coroutines.flow.Flow

class ResultFlowCollector(
    private val flow: Flow<Resource>, private val owner: LifecycleOwner,
    private val fragment: CheckoutFragment,
) {

    suspend fun collect() {
        flow.flowWithLifecycle(owner.lifecycle, Lifecycle.State.STARTED).collect(ResultSink(fragment))
    }
}
