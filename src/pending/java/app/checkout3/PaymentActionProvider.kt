/*
 * Runs one follow-up for a created payment. Kind 0 opens that order's detail screen; any other
 * kind starts an SPay SDK payment by bank invoice id.
 */
package app.checkout3

import com.cyroren.pz.ui.order_make.CheckoutPayment

import ui.order_details.OrderDetailFragment

import spay.sdk.SPaySdkApp
import spay.sdk.api.SPayMethod
import spay.sdk.api.model.SPaymentRequest

class PaymentActionProvider(
    private val fragment: CheckoutFragment,
    private val payment: CheckoutPayment,
    private val kind: Int
) :
    Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> {
                fragment.navigate(
                    OrderDetailFragment.newInstance(
                        payment.orderId,
                        fragment.isDelivery
                    ),
                    true)
            }
            else -> {
                // A missing api key, invoice id, merchant login or client phone (for example,
                // while userFlow is still loading) is sent as "". PaymentActionCallback receives
                // the outcome.
                SPaySdkApp.getInstance().pay(
                    SPayMethod.WithBankInvoiceId,
                    SPaymentRequest(
                        fragment.requireContext(),
                        payment.apiKey ?: "",
                        payment.sbolbankInvoiceId ?: "",
                        payment.displayNumber,
                        payment.merchantLogin ?: "",
                        "com.cyroren.pz",
                        fragment.viewModel.userFlow.value.data?.phone
                            ?: "",
                        PaymentActionCallback(fragment, payment)
                    )
                )
            }
        }
    }
}
