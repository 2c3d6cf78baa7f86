/*
 * The SPay SDK's payment-success screen view model (SuccessPaymentFragment's), built over what
 * DependencyGraph's successFactory holds (analytics, shared payment data, payment session,
 * storage). The paid order it shows is the one in the payment data: its amount from the bank's
 * list of cards, the merchant from the merchant's data, and the session's local id.
 */
package app.payment

import android.content.Context
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import wa.TextResolver

/** A paid order as the success screen shows it: the shop, the sum (in hundredths) and the local session id. */
data class SuccessPaymentInfo(
    val shopName: String?,
    val amount: Long,
    val currency: String,
    val localSessionId: String?,
) {
    fun formatSum(context: Context): String =
        TextResolver.resolve(AmountFormatter.formatWithCurrency(amount, currency), context)
}

class SuccessPaymentViewModel(
    analytics: AnalyticsFacade,
    dataContract: SPayDataContract,
    val session: PaymentSession,
    val sPayStorage: SPayStorage,
) : BaseViewModel(analytics, dataContract, ResultChannel()) {

    private val paymentData = dataContract as? PaymentSdkConfig

    /** The paid order: known once the payment data holds the order's amount. */
    val paymentInfo: StateFlow<SuccessPaymentInfo?> =
        (paymentData?.listOfCards ?: MutableStateFlow(null))
            .map { cards ->
                cards?.orderInfo?.orderAmount?.let { orderAmount ->
                    SuccessPaymentInfo(
                        shopName = paymentData?.merchantData?.merchantLogin,
                        amount = orderAmount.amount,
                        currency = orderAmount.currency ?: "",
                        localSessionId = (session as? SPayPaymentSession)?.localSessionId,
                    )
                }
            }
            .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /** The bonuses the payment earned: no file tells where they come from, so none are shown. */
    val bonusInfo: StateFlow<BonusesInfo?> = MutableStateFlow(null)

    /** The close button may be tapped at once. */
    val closeAvailability: StateFlow<Boolean> = MutableStateFlow(true)

    /** The close button's own text: none, the layout's text stays. */
    val closeText: StateFlow<CharSequence?> = MutableStateFlow(null)

    /** The close button: the screen is told to close. */
    fun onCloseClick() {
        viewModelScope.launch { emit(Event.Close) }
    }
}
