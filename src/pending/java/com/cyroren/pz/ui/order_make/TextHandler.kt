/*
 * Pushes each emitted string into the fragment's pickupDateState as the pickup date, and null
 * becomes an empty string.
 */
package com.cyroren.pz.ui.order_make

import kotlinx.coroutines.flow.FlowCollector

class TextHandler(
    private val fragment: CheckoutFragment
): FlowCollector<String?> {

    override suspend fun emit(value: String?) {
        fragment
            .pickupDateState
            .setPickupDate(value ?: "")
    }
}
