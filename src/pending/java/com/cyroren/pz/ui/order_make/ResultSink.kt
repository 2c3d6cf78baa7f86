/*
 * Passes each emitted resource unchanged to the checkout fragment's auth resource handler.
 */
package com.cyroren.pz.ui.order_make

import com.cyroren.pz.valueobject.Resource
import kotlinx.coroutines.flow.FlowCollector

internal class ResultSink(private val fragment: CheckoutFragment) : FlowCollector<Resource> {

    override suspend fun emit(value: Resource) {
        fragment.onAuthResource(value)
    }
}
