/*
 * Stand-in for the SPay SDK's payment-success screen view model (SuccessPaymentFragment's), which no
 * file of the tree declares, built over what DependencyGraph's successFactory holds (analytics,
 * shared payment data, payment session, storage). The bank's payment service behind it can't be had:
 * no payment is confirmed here, so the screen is never told of a paid order or of bonuses earned.
 */
package app.payment

import android.content.Context
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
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

    /** The paid order: none, as the bank confirms no payment here. */
    val paymentInfo: StateFlow<SuccessPaymentInfo?> = MutableStateFlow(null)

    /** The bonuses the payment earned: none, as no payment is made. */
    val bonusInfo: StateFlow<BonusesInfo?> = MutableStateFlow(null)

    /** The close button may be tapped at once. */
    val closeAvailability: StateFlow<Boolean> = MutableStateFlow(true)

    /** The close button's text from the paid order: none here. */
    val closeText: StateFlow<CharSequence?> = MutableStateFlow(null)

    /** The close button: the screen is told to close. */
    fun onCloseClick() {
        viewModelScope.launch { emit(Event.Close) }
    }
}
