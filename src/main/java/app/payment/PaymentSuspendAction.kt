package app.payment

/**
 * Вызов оплаты
 *
 * @param gateway вызов платежа
 * @param request реквест оплаты
 * @param flow область выполнения
 */
class PaymentSuspendAction(
    private val gateway: GetPayOnlineUseCase,
    private val request: RetryRequest,
    private val flow: PaymentScope,
) {
    suspend operator fun invoke() {
        gateway.invoke(request, flow)
    }
}
