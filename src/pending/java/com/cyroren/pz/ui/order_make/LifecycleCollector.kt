/*
 * Collects a nullable Int flow while the owner is at least STARTED, and passes every value to a
 * PaymentTypesValidator built for the checkout fragment.
 */
package com.cyroren.pz.ui.order_make

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow

class LifecycleCollector(
    private val flow: Flow<Int?>,
    private val owner: LifecycleOwner,
    private val fragment: CheckoutFragment
) {
    suspend fun collect() {
        flow
            .flowWithLifecycle(owner.lifecycle, Lifecycle.State.STARTED)
            .collect(PaymentTypesValidator(fragment))
    }
}
