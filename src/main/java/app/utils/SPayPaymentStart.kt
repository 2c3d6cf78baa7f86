package app.utils

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import app.checkout3.CheckoutFragment
import com.cyroren.pz.ui.order_make.CheckoutPayment
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import spay.sdk.SPaySdkApp
import spay.sdk.api.PaymentResult
import spay.sdk.api.SPayMethod
import spay.sdk.api.model.SPaymentRequest
import kotlin.coroutines.resume

/**
 * The checkout's SberPay payment through the SPay SDK: the order's stored payment (the checkout's
 * "checkout_payment": the bank invoice, the merchant's key and login, the order's number) goes to
 * SPaySdkApp by its bank invoice id with the client's phone. The job waits for the SDK's outcome,
 * which can come while the checkout is not resumed, and then calls onSuccess when paid, else
 * onFailure.
 */
fun startSPayPayment(fragment: Fragment, onSuccess: () -> Unit, onFailure: () -> Unit): Job =
    fragment.lifecycleScope.launch {
        val checkout = fragment as CheckoutFragment
        val payment = checkout.viewModel.savedStateHandle.get<CheckoutPayment>("checkout_payment")
        val result = if (payment == null) {
            PaymentResult.Error
        } else {
            suspendCancellableCoroutine<PaymentResult> { continuation ->
                SPaySdkApp.getInstance().pay(
                    SPayMethod.WithBankInvoiceId,
                    SPaymentRequest(
                        fragment.requireContext(),
                        payment.apiKey ?: "",
                        payment.sbolbankInvoiceId ?: "",
                        payment.displayNumber,
                        payment.merchantLogin ?: "",
                        "com.cyroren.pz",
                        checkout.viewModel.userFlow.value.data?.phone ?: "",
                    ) { continuation.resume(it) },
                )
            }
        }
        fragment.withResumed { if (result is PaymentResult.Success) onSuccess() else onFailure() }
    }
