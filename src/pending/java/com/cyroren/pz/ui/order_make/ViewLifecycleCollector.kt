/*
 * Runs a PaymentResultHandler built from the order and payment result each time the fragment's
 * view lifecycle reaches the given state, cancelling it when the view falls below that state.
 */
package com.cyroren.pz.ui.order_make

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.cyroren.pz.valueobject.Order
import spay.sdk.api.PaymentResult

internal class ViewLifecycleCollector(
    private val fragment: Fragment, private val state: Lifecycle.State,
    private val checkoutFragment: CheckoutFragment, private val order: Order,
    private val result: PaymentResult,
) {

    suspend fun collect() {
        // This suspends until the view lifecycle is destroyed, and viewLifecycleOwner must be read
        // while the fragment has a view, or it throws.
        fragment.viewLifecycleOwner.lifecycle
                .repeatOnLifecycle(state, PaymentResultHandler(null, checkoutFragment, order, result))
    }
}
