package com.cyroren.pz.ui.order_make

import com.cyroren.pz.valueobject.Resource
import kotlinx.coroutines.flow.FlowCollector

internal class MappedResourceSink(private val fragment: CheckoutFragment) : FlowCollector<Resource> {

    override suspend fun emit(value: Resource) {
        // Wraps the single data item in a list for the shared orders handler
        val response = listOf(value.data!!)
        fragment.onOrdersResource(value.map(response))
    }
}
