/*
 * Collects delivery-cost resources only while the owner's lifecycle is at least STARTED, and hands
 * each one to a DeliveryCostHandler bound to the checkout fragment.
 */
package com.cyroren.pz.ui.order_make

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import com.cyroren.pz.valueobject.OrderDeliveryCost
import com.cyroren.pz.valueobject.Resource
import kotlinx.coroutines.flow.Flow

class DeliveryCostCollector(
    private val flow: Flow<Resource<OrderDeliveryCost>>,
    private val owner: LifecycleOwner,
    private val fragment: CheckoutFragment
) {
    /**
     * Suspends the caller for as long as collection runs; flowWithLifecycle stops upstream
     * collection when the lifecycle drops below STARTED and restarts it on return.
     */
    suspend  fun collect() {
        flow
            .flowWithLifecycle(owner.lifecycle, Lifecycle.State.STARTED)
            .collect(DeliveryCostHandler(fragment))
    }
}
