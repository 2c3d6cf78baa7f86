package app.payment

import app.usecase.NotificationHandler
import kotlinx.coroutines.withContext

/**
 * Оплата онлайн
 *
 * @property sPayRepository репозиторий SPay для выполнения запроса на оплату
 * @property sPayDataContract SPay DataContract
 * @property sPayStorage SPay Storage
 * @property sPaySdkReducer SPay Reducer
 * @property featuresHandler класс хранения параметров конфига
 * @property fraudMonResultHandler хранилище данных Antifraud
 */
data class GetPayOnlineUseCase(
    val sPayRepository: PaymentApi,
    val sPayDataContract: SPayDataContract,
    val sPayStorage: SPayStorage,
    val sPaySdkReducer: SPaySdkReducer,
    val featuresHandler: ConfigSet,
    val fraudMonResultHandler: GlobalExceptionHandler,
) : NotificationHandler<PayOnlineRequestParams, Unit>() {
    override suspend operator fun invoke(
        useCaseParams: PayOnlineRequestParams,
        paymentScope: kotlinx.coroutines.Job
    ) {
        // Runs PayOnlineBlock in paymentScope on the IO dispatcher; invoke returns only after that block
        // completes.
        withContext(
            paymentScope.plus(kotlinx.coroutines.Dispatchers.IO),
            PayOnlineBlock(this, useCaseParams, paymentScope, null)
        )
    }
}
