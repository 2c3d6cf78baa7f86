package app.payment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/** The SDK's API to the bank's payment gateway, under the name its payment-flow provider gives it. */
typealias PayApi = SdkApi

/**
 * The pay-online use case's work: the order is paid through the use case's repository, and the
 * bank's answer goes to the SDK's reducer.
 */
class PayOnlineBlock(
    private val useCase: GetPayOnlineUseCase,
    private val params: PayOnlineRequestParams,
    private val paymentScope: Job,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = useCase.sPayRepository.payOnline(params)
        useCase.sPaySdkReducer.send(result)
    }
}

/** The SDK's handler of its screen actions over the hints it shows (its graph builds it). */
class ActionHandler(
    val analyticsFacade: AnalyticsFacade,
    val dataContract: SPayDataContract,
    val actionSource: ActionSource,
    val sPaySdkReducer: SPaySdkReducer,
    val storage: SPayStorage,
    val paymentHintsBuilder: PaymentHintsBuilder,
)

/** The SDK's handler of the merchant's options over the hints it shows (its graph builds it). */
class MerchantOptionsHandler(
    val featuresHandler: ConfigSet,
    val dataContract: SPayDataContract,
    val storage: SPayStorage,
    val paymentHintsBuilder: PaymentHintsBuilder,
    val merchantOptions: Listener,
)
