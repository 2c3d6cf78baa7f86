/*
 * Hands every emitted resource, unchanged, to the checkout fragment's client resource handler.
 */
package com.cyroren.pz.ui.order_make

import com.cyroren.pz.valueobject.Resource
import kotlinx.coroutines.flow.FlowCollector

internal class ResourceSink(private val fragment: CheckoutFragment) : FlowCollector<Resource> {

    override suspend fun emit(value: Resource) {
        fragment.onClientResource(value)
    }
}
