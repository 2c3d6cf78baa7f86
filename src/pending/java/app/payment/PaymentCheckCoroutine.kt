/*
 * Checks on the IO dispatcher whether the payment repository reports too little money; if so, it
 * sends a ShowErrorEvent carrying the not-enough-money error through the view model's event bus,
 * and otherwise sends nothing.
 */
package app.payment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.withContext
import spay.sdk.domain.model.response.ErrorEntity

class PaymentCheckCoroutine(
    private val viewModel: CardViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.paymentRepository
        // withContext suspends until the check returns; the new SupervisorJob replaces the
        // caller's job for the check, so cancelling the caller does not cancel it.
        val isNotEnoughMoney = withContext(
            Dispatchers.IO + SupervisorJob(),
            NotEnoughMoneyCheck(repository, null)
        )

        if (isNotEnoughMoney) {
            (viewModel.eventSender as EventBus).send(
                ShowErrorEvent(
                    ErrorState(
                        ErrorEntity.NotEnoughMoneyForPayment
                    )
                )
            )
        }
    }
}
