/*
 * Copies the delivery cost from each successful resource into the fragment's itemsState, while
 * failed or empty results leave the earlier cost untouched.
 */
package com.cyroren.pz.ui.order_make

import com.cyroren.pz.valueobject.OrderDeliveryCost
import com.cyroren.pz.valueobject.Resource
import kotlinx.coroutines.flow.FlowCollector

class DeliveryCostHandler(
    private val fragment: CheckoutFragment
): FlowCollector<Resource<OrderDeliveryCost>> {

    override suspend fun emit(value: Resource<OrderDeliveryCost>) {
        // The null check on data is what keeps the !! below from throwing.
        if (value.isSucceed && (value.data != null)) {
            fragment
                .itemsState
                .setDeliveryCost(value.data!!.deliveryCost)
        }
    }
}
