/*
 * Collects a nullable string flow only while the owner is at least STARTED, and feeds each value
 * to a TextHandler that sets the fragment's pickup date.
 */
package com.cyroren.pz.ui.order_make

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow

class TextCollector(
    private val flow: Flow<String?>,
    private val owner: LifecycleOwner,
    private val fragment: CheckoutFragment
) {
    suspend fun collect() {
        flow
            .flowWithLifecycle(owner.lifecycle, Lifecycle.State.STARTED)
            .collect(TextHandler(fragment))
    }
}
