/*
 * The SPay SDK's payment core that its use cases and graph are built over: the payment API its
 * use cases call, the controller of the payment flow over the bank's API, its state processor and
 * the handlers its graph builds with them. A payment goes to the bank (SPayBank) under the order's
 * id from the merchant's data, and the bank's answer is the result.
 */
package app.payment

import spay.sdk.api.PaymentResult
import spay.sdk.bank.SPayBank
import spay.sdk.domain.model.request.ListOfCardsRequestBody
import spay.sdk.domain.model.request.PayOnlineRequestBody
import spay.sdk.domain.model.response.listOfCards.ListOfCardsResponseBody

/** The SDK's payment repository: it pays an order online and gives the bank's answer. */
interface PaymentApi {
    suspend fun payOnline(params: PayOnlineRequestParams): PaymentResult
}

/** The pay-online use case's parameters: the session's authorization and the request's body. */
data class PayOnlineRequestParams(
    val authorization: String,
    val payOnlineRequestBody: PayOnlineRequestBody,
)

/** The parts the SDK's payment flow controller is built with. */
class PaymentFlowComponent
class PaymentFlowSupport

/**
 * The SDK's payment flow over the bank's API: the payment goes to the bank (SPayBank), whose
 * answer is the result.
 */
class PaymentFlowController(
    val payApi: SdkApi,
    val dataContract: SPayDataContract,
    val featuresHandler: ConfigSet,
    val analyticsFacade: AnalyticsFacade,
    val component: PaymentFlowComponent,
    val analytics: Analytics,
    val secondComponent: PaymentFlowComponent,
    val support: PaymentFlowSupport,
) : PaymentApi {
    override suspend fun payOnline(params: PayOnlineRequestParams): PaymentResult = pay()

    /** The bank's answer for the order the payment data holds. */
    private fun pay(): PaymentResult = SPayBank.pay(dataContract.bankInvoiceId())

    /*
     * The flow's steps with the bank (their resume frames are app.payment's ExecuteContinuation,
     * FlowControllerContinuation, RetryContinuation, ServiceContinuation, ServiceEntryContinuation,
     * StatusContinuation, ListOfCardsRequestContinuation, WalletCheckContinuation and
     * WalletSuspendContinuation): each payment step ends with the bank's answer for the order,
     * and the flow is entered only where the bank's app is there to confirm the payment.
     */
    suspend fun execute(params: PayOnlineRequestParams?): PaymentResult = pay()

    suspend fun process(params: PayOnlineRequestParams?, retry: Boolean): PaymentResult = pay()

    suspend fun retryPayment(params: PayOnlineRequestParams?): PaymentResult = pay()

    suspend fun perform(params: PayOnlineRequestParams?): PaymentResult = pay()

    /** The status of the payment of [bankInvoiceId] (the order's own when none is given). */
    suspend fun pollStatus(bankInvoiceId: String?): PaymentResult =
        SPayBank.pay(bankInvoiceId ?: dataContract.bankInvoiceId())

    suspend fun enter(): Boolean = SPayBank.isBankAppInstalled()

    /** The bank's list of cards for the order: the bank (SPayBank) lists none. */
    suspend fun requestListOfCards(body: ListOfCardsRequestBody?): ListOfCardsResponseBody? = null

    suspend fun checkWallet(sessionId: String?): Boolean = SPayBank.isBankAppInstalled()

    /** The wallet's cards, which the bank lists: none. */
    suspend fun loadWallet(sessionId: String?): ListOfCardsResponseBody? = null
}

/** The SDK's state processor over its payment repository (its graph builds it). */
class StateProcessor(
    val paymentApi: PaymentApi,
    val sPaySdkReducer: SPaySdkReducer,
    val featuresHandler: ConfigSet,
    val dataContract: SPayDataContract,
    val repository: Repository,
    val exceptionHandler: GlobalExceptionHandler,
    val analytics: Analytics,
) {
    /**
     * Processes the payment's state (StateProcessorContinuation is its resume frame): the order is
     * paid through the payment API with the merchant's authorization, and the answer goes to the
     * SDK's reducer as well as to the caller.
     */
    suspend fun process(retry: Boolean, withBonuses: Boolean): PaymentResult {
        val authorization = (dataContract as? PaymentSdkConfig)?.merchantData?.authorization.orEmpty()
        val result = paymentApi.payOnline(PayOnlineRequestParams(authorization, PayOnlineRequestBody()))
        sPaySdkReducer.send(result)
        return result
    }
}

/** The source of the SDK's screen actions (its action handler is built over one). */
interface ActionSource

/** The handler of the SDK's payment effects over its payment repository (its graph builds it). */
class PaymentEffectHandler(
    val analyticsFacade: AnalyticsFacade,
    val dataContract: SPayDataContract,
    val storage: SPayStorage,
    val sPaySdkReducer: SPaySdkReducer,
    val featuresHandler: ConfigSet,
    val paymentRepository: PaymentRepository,
)

/*
 * The SDK's handlers of its payment flow (its graph builds them over its analytics, payment data,
 * reducer, storage and features); they keep what they are built over.
 */
class PaymentDataHandler(
    val analyticsFacade: AnalyticsFacade,
    val dataContract: SPayDataContract,
    val storage: SPayStorage,
    val sPaySdkReducer: SPaySdkReducer,
    val featuresHandler: ConfigSet,
)

class PaymentSessionController(
    val analyticsFacade: AnalyticsFacade,
    val dataContract: SPayDataContract,
    val sPaySdkReducer: SPaySdkReducer,
    val storage: SPayStorage,
    val sessionFlags: SessionFlags,
)

class RemoteRepository(
    val analyticsFacade: AnalyticsFacade,
    val dataContract: SPayDataContract,
    val sPaySdkReducer: SPaySdkReducer,
    val storage: SPayStorage,
    val analytics: Analytics,
)

class PaymentFlowHandler(
    val analyticsFacade: AnalyticsFacade,
    val dataContract: SPayDataContract,
    val storage: SPayStorage,
    val sPaySdkReducer: SPaySdkReducer,
    val featuresHandler: ConfigSet,
)

/** The SDK's payment screen presenter over its analytics, payment data, reducer, storage and features. */
class PaymentPresenter(
    analytics: AnalyticsFacade,
    dataContract: SPayDataContract,
    sPaySdkReducer: SPaySdkReducer,
    val storage: SPayStorage,
    val featuresHandler: ConfigSet,
) : BaseViewModel(analytics, dataContract, sPaySdkReducer)

/** A text the SDK keeps for its notifier (the sticky text of a payment notification). */
interface StringHolder

/** The SDK's notifier of the payment session's outcome (UseCaseFactory's last id builds it). */
class PaymentNotifier(
    val sessionInfo: app.session.SessionInfo,
    val setCookieHandler: SetCookieHandler,
    val dataContract: SPayDataContract,
    val stickyHandler: StringHolder,
    val userIdManager: CardSink,
)
