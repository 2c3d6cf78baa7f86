/*
 * Fragment-side handlers for values emitted by the checkout view model: order attempt results,
 * focus requests and payment type choices.
 */
package app.checkout3

import android.util.Pair
import android.view.View
import com.cyroren.pz.valueobject.PaymentType

internal fun CheckoutFragment.handleOrderAttemptResult(itemResult: OrderAttemptResult) {
        val liveData = itemResult.resource

        val isLoading = liveData.isLoading
        val adapter = payAdapter
        adapter.isLoading = isLoading
        adapter.update(null)
        // Loading results always pass through. A finished result is handled once per id, and the
        // lock on caseHolder makes the check-and-set atomic, so a repeated id returns early; two
        // finished results with id 5 reach handleOrderResult only once.
        if (!isLoading) {
            val id = itemResult.id
            val caseHolder = checkoutViewModel.caseHolder
            // Skips a result whose id was already handled
            synchronized(caseHolder) {
                val cid = caseHolder.id
                if (cid != id) {
                    caseHolder.id = id
                } else {
                    return
                }
            }
        }
        handleOrderResult(liveData, itemResult.paymentType)
    }

internal fun CheckoutFragment.handleFocusField(focus: Pair<View, Int>) {
        val position = focus.second
        // Brings the row at the given adapter position on screen, then moves focus to the paired
        // view.
        binding.recyclerView.scrollToPosition(position)
        val view = focus.first
        view.requestFocus()
    }

internal fun CheckoutFragment.handleFocusAfterScroll(focus: Pair<View, Int>) {
        val position = focus.second
        binding.recyclerView.scrollToPosition(position)
        val view = focus.first
        view.requestFocus()
    }

internal fun CheckoutFragment.handlePaymentType(it: PaymentType) {
        onPaymentTypeSelected(it)
    }
