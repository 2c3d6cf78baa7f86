/*
 * Sends each City from the flow to the checkout fragment through CitySink, collecting only while
 * the owner's lifecycle is at least STARTED and restarting when it returns there.
 */
package com.cyroren.pz.ui.order_make

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import com.cyroren.pz.valueobject.City
import kotlinx.coroutines.flow.Flow

internal class CityFlowCollector(
    private val flow: Flow<City>, private val owner: LifecycleOwner,
    private val fragment: CheckoutFragment,
) {

    suspend fun collect() {
        flow.flowWithLifecycle(owner.lifecycle, Lifecycle.State.STARTED).collect(CitySink(fragment))
    }
}
