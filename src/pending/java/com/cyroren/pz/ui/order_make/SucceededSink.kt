/*
 * Calls the fragment's confirm-code handler only for succeeded resources; any other status is
 * dropped without a call.
 */
package com.cyroren.pz.ui.order_make

import com.cyroren.pz.valueobject.Resource
import kotlinx.coroutines.flow.FlowCollector

internal class SucceededSink(private val fragment: CheckoutFragment) : FlowCollector<Resource> {

    override suspend fun emit(value: Resource) {
        if (value.isSucceed()) {
            fragment.onConfirmCodeResult()
        }
    }
}
