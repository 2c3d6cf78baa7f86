package spay.sdk

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import spay.sdk.api.PaymentResult
import spay.sdk.bank.SPayBank

/**
 * The view model of the SDK's payment activity ([RedirectActivity]): it runs the payment that
 * [SPaySdkApp.pay] handed the SDK. The bank's app confirms the payment; its return to the SDK (the
 * "spaysdk://payment" redirect, or the end of the bank's web page) is [handleRedirect], after which
 * the bank gives the payment's outcome. The outcome goes to the payment's callback, and the
 * activity ends on [result].
 */
class RedirectViewModel : ViewModel() {

    private val sdk = SPaySdkApp.getInstance()

    private val outcome = MutableStateFlow<PaymentResult?>(null)

    /** The payment's outcome once the bank has given it; null while the payment runs. */
    val result: StateFlow<PaymentResult?> = outcome.asStateFlow()

    /** The bank's answer being asked for, so that a second redirect asks no second time. */
    private var bankRequest: Job? = null

    /**
     * Starts the payment once: with the bank's app there, it confirms the payment and the SDK asks
     * the bank for the outcome; without it the payment can't be confirmed and ends unpaid.
     */
    fun startFlow() {
        // Already under way: the bank is being asked, or the outcome is in.
        if (bankRequest != null || outcome.value != null) return
        if (SPayBank.isBankAppInstalled()) {
            askBank()
        } else {
            complete(PaymentResult.Error)
        }
    }

    /** The bank's app or web page has come back to the SDK ([uri], or Uri.EMPTY when the page was cancelled). */
    fun handleRedirect(uri: Uri) {
        askBank()
    }

    private fun askBank() {
        if (bankRequest != null || outcome.value != null) return
        val bankInvoiceId = sdk.paymentRequest?.bankInvoiceId
        bankRequest = viewModelScope.launch {
            complete(withContext(Dispatchers.IO) { SPayBank.pay(bankInvoiceId) })
        }
    }

    private fun complete(result: PaymentResult) {
        outcome.value = result
        sdk.completePayment(result)
    }

    /** The activity was left before the bank answered: the payment is cancelled. */
    override fun onCleared() {
        if (outcome.value == null) sdk.completePayment(PaymentResult.Cancel)
    }
}
