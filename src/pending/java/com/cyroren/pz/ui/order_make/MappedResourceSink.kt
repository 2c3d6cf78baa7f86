package com.cyroren.pz.ui.order_make

import com.cyroren.pz.valueobject.Resource
import kotlinx.coroutines.flow.FlowCollector

internal class MappedResourceSink(private val fragment: CheckoutFragment) : FlowCollector<Resource> {

    override suspend fun emit(value: Resource) {
        // Wraps the single data item in a list for the shared orders handler; a resource without
        // data passes on its status alone
        val response = value.data?.let { listOf(it) }
        fragment.onOrdersResource(value.map(response))
    }
}
