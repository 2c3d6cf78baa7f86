/*
 * Stand-in for the bank behind the SPay SDK: the bank's app, which confirms a payment, and the
 * bank's SPay server, which can't be had here. The bank app counts as not installed, so the SDK is
 * never ready, and a payment handed to the bank ends unpaid (PaymentResult.Error). Only a test's own
 * call to setForTest may make it answer otherwise.
 */
package spay.sdk.bank

import androidx.annotation.VisibleForTesting
import spay.sdk.api.PaymentResult

object SPayBank {

    @Volatile
    private var bankAppInstalled = false

    @Volatile
    private var paymentResult: PaymentResult = PaymentResult.Error

    /** Whether the bank's app is there to confirm payments. */
    fun isBankAppInstalled(): Boolean = bankAppInstalled

    /** What the bank answers for a payment by the bank invoice [bankInvoiceId]. */
    fun pay(bankInvoiceId: String?): PaymentResult = paymentResult

    @VisibleForTesting
    fun setForTest(bankAppInstalled: Boolean, paymentResult: PaymentResult) {
        this.bankAppInstalled = bankAppInstalled
        this.paymentResult = paymentResult
    }
}
