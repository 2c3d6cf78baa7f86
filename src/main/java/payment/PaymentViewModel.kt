package payment

import androidx.lifecycle.ViewModel
import com.cyroren.pz.valueobject.Order
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.withContext
import spay.sdk.api.PaymentResult
import spay.sdk.bank.SPayBank

/** The activity's payments of orders by their Sberbank invoice; each payment's outcome goes out on [paymentStatuses]. */
class PaymentViewModel : ViewModel() {

    private val statuses = MutableSharedFlow<PaymentResult>(extraBufferCapacity = 1)

    val paymentStatuses: SharedFlow<PaymentResult> = statuses.asSharedFlow()

    /** Pays [order] by its Sberbank invoice (sbolbankInvoiceId) and reports the bank's answer. */
    suspend fun payBySberbank(order: Order) {
        val result = withContext(Dispatchers.IO) { SPayBank.pay(order.sbolbankInvoiceId) }
        statuses.emit(result)
    }
}
