/*
 * Forwards each resource as is to the orders handler, the same handler that MappedResourceSink
 * feeds with wrapped data.
 */
package com.cyroren.pz.ui.order_make

import com.cyroren.pz.valueobject.Resource
import kotlinx.coroutines.flow.FlowCollector

internal class StateResourceSink(private val fragment: CheckoutFragment) : FlowCollector<Resource> {

    override suspend fun emit(value: Resource) {
        fragment.onOrdersResource(value)
    }
}
