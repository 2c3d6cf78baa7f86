/*
 * Pieces of the SPay payment SDK that its graphs build (app.injection.ServiceProvider indexes 5
 * and 6, app.injection.DependencyProvider kinds 9 to 12, app.referral.ProviderFactory cases 23 to
 * 27, app.specials.ServiceProvider, which SdkComponent and DependencyGraph build): its network
 * module (header handler, OkHttp connector, network client, remote-config API over the SDK's base
 * URL), its repositories, its token module, its payment data (PaymentSdkConfig) and the types its
 * screens and handlers are built over. Only the members their callers use are here; a type whose
 * callers show no member stays a plain type. A payment goes to the bank (SPayBank), which answers.
 */
package app.payment

import javax.inject.Provider
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import okhttp3.Request
import okhttp3.logging.HttpLoggingInterceptor
import spay.sdk.domain.model.response.SPaySdkConfig

/** Adds the SDK's headers to a request (HttpHeadersInterceptor calls it for every request). */
interface HttpHeadersHandler {
    suspend fun addHeaders(request: Request): Request
}

/** Provides the SDK's header handler (ServiceProvider index 6). */
interface HttpHeadersProvider : Provider<HttpHeadersHandler>

/** The SDK's OkHttp connector that its network client is built on. */
interface OkHttpConnector

/** The SDK's network client: its connector and header handler (ServiceProvider index 6). */
class NetworkClient(
    val okHttpConnector: OkHttpConnector,
    val httpHeadersHandler: HttpHeadersHandler,
)

/** The SDK's repository over its feature flags and data contract (ServiceProvider index 5). */
class Repository(
    val featureFlagsConfig: FeatureFlagsConfig,
    val sPayDataContract: SPayDataContract,
)

/** Marker that picks the tagged constructors (DependencyProvider kind 9, UseCaseFactory id 0). */
class FactoryTag

/** The SDK's remote-config service, created by Retrofit (DependencyProvider kind 10). */
interface RemoteConfigApi

/** The SDK's token module (DependencyProvider's last kind). */
interface TokenModule

/** The reference to the SDK's token store that the token module provides. */
class TokenStoreRef

/** The SDK's payment-flow state store that its requests and handlers carry (only passed on). */
interface Source

/** The SDK's card and session storage (its screens read it through SPayStorageImpl). */
interface SPayStorage

/** The SDK's handler of its feature flags: its features by key (the SDK's screens read it as ConfigSet). */
typealias FeaturesHandler = ConfigSet

/** The SDK's authorization handler. */
interface AuthHandler

/** The SDK's handler of the bank's session cookies. */
interface SetCookieHandler

/** The SDK's seamless-authorization feature. */
interface SeamlessAuthFeature

/** The SDK's data repository over its data source (DependencyGraph.buildContext builds one over eight pieces). */
open class SPayDataRepository(vararg val deps: Any?)

/**
 * The SDK's payment repository (app.payment.ServiceProvider2 kind 2 over the flow config and data
 * contract; PaymentRepositoryProvider over a source and reducer, in mode 1 or 2): it pays the
 * order with the bank (SPayBank), whose answer is the result.
 */
class PaymentRepository private constructor(
    val paymentFlowConfig: PaymentFlowConfig?,
    val dataContract: SPayDataContract?,
    val source: Source?,
    val sPaySdkReducer: SPaySdkReducer?,
    val mode: Int,
) : PaymentApi {

    constructor(paymentFlowConfig: PaymentFlowConfig, dataContract: SPayDataContract) :
        this(paymentFlowConfig, dataContract, null, null, 0)

    constructor(source: Source, sPaySdkReducer: SPaySdkReducer, mode: Int) :
        this(null, null, source, sPaySdkReducer, mode)

    /** The order's payment goes to the bank under the order's id from the merchant's data. */
    override suspend fun payOnline(params: PayOnlineRequestParams): spay.sdk.api.PaymentResult =
        spay.sdk.bank.SPayBank.pay(dataContract?.bankInvoiceId())
}

/** The bank's invoice the payment data pays: the order's id the merchant gave, if any. */
fun SPayDataContract.bankInvoiceId(): String? = (this as? PaymentSdkConfig)?.merchantData?.orderId

/**
 * The SDK's payment flow context (DependencyGraph.buildContext builds it; the graph's
 * app.data2.ServiceFactory3 kind 4 too, from the same eight providers).
 */
class PaymentFlowContext(
    val dataContract: SPayDataContract,
    val sPayStorage: SPayStorage,
    val featuresHandler: FeaturesHandler,
    val authHandler: AuthHandler,
    val setCookieHandler: SetCookieHandler,
    val seamlessAuthFeature: SeamlessAuthFeature,
    val analyticsFacade: AnalyticsFacade,
    val dataRepository: SPayDataRepository?,
)

/** The SDK's logging settings (SdkComponent's loggingContract; its HTTP logger is built over it). */
interface LoggingContract

/**
 * The merchant's options for the SDK (SdkComponent's merchantRepository; SdkComponent.injectApp,
 * ServiceFactory kind 0 and PaymentHintsBuilder name it Listener).
 */
interface Listener

typealias SPaySdkMerchantOptionsRepository = Listener

/** How a feature of the SDK's flow was switched on: by the bank's system or by the user. */
enum class PaymentAuthMode : ScreenAction { BY_SYSTEM, BY_USER }

/**
 * The SDK's HTTP log writer (ProviderFactory case 24 hands it to OkHttp's HttpLoggingInterceptor):
 * while the app has the SDK's logging on (its init config's enableLogging, which follows its debug
 * mode), each line goes to the device log under the SDK's tag.
 */
class SdkHttpLogger(
    val loggingContract: LoggingContract,
    val merchantOptionsRepository: SPaySdkMerchantOptionsRepository,
    val flag: Boolean,
) : HttpLoggingInterceptor.Logger {
    override fun log(message: String) {
        if (spay.sdk.SPaySdkApp.getInstance().initConfig?.enableLogging == true) {
            android.util.Log.d("SPaySdk", message)
        }
    }
}

/**
 * The SDK's navigator over its default preferences and scope (ProviderFactory case 23; the SDK's
 * screens keep it as their navigator, a CardSink). Only passed on.
 */
class PreferencesRepository(
    val defaultPreferences: DefaultPreferences,
    val coroutineScope: CoroutineScope,
) : CardSink

/**
 * The SDK's analytics over its BNPL dependencies and navigator (ProviderFactory case 25, through
 * AnalyticsFacade's invoke). The bank's analytics service can't be had here: events are not sent.
 */
class SdkAnalyticsFacade(
    val bnplDependencies: BnplDependencies,
    val cardSink: CardSink,
) : AnalyticsFacade() {
    override fun logEvent(event: AnalyticEvent) = Unit
}

/** The SDK's registry of its feature handlers by key (the BNPL screens read the BNPL one). */
class FeatureRegistry(@JvmField val handlers: Map<ConfigKey, Any>)

/** The SDK's app-token store (ProviderFactory case 26). */
interface AppTokenStoreSP

/** The SDK's network connector that its services are built on. */
interface CommonConnector

/** The SDK's app-token service over its connector (app.specials.ServiceProvider id 20). */
class AppTokenApi(val commonConnector: CommonConnector)

/** The SDK's app-token repository over its service. */
class AppTokenRepository(val appTokenApi: AppTokenApi) {
    /** The app token from the bank's server: none, as that server can't be had here. */
    suspend fun loadAppToken(): AppTokenModel? = null
}

/** The SDK's app-token manager over its store and repository (ProviderFactory case 26). */
class AppTokenManager(val appTokenStoreSP: AppTokenStoreSP, val appTokenRepository: AppTokenRepository)

/** The SDK's analytics session over its secure preferences and analytics (ProviderFactory case 27). */
class AnalyticsSessionManager(val securePreferences: EmarsysAccessManager, val analyticsFacade: AnalyticsFacade)

/** A switch of the SDK's payment flow (app.specials.ServiceProvider id 15 builds it set). */
class Flag(val value: Boolean)

/**
 * The SDK's payment data over its scope: the SPayDataContract its screens read, and the settings (PaymentSdkSettings) its view models are built over
 * (app.specials.ServiceProvider id 17).
 */
class PaymentSdkConfig(val scope: CoroutineScope) : PaymentSdkSettings {
    /** The payment data: none until the SDK's flow sets it. */
    override val flow = kotlinx.coroutines.flow.MutableStateFlow<Any?>(null)

    /** The length of the one-time passwords the bank sends: unknown until the profile screen is told it. */
    val otpLength = kotlinx.coroutines.flow.MutableStateFlow<Int?>(null)

    override fun setOtpLength(length: Int) {
        otpLength.value = length
    }

    /** The cards the bank listed for the order: none until the SDK's flow fetches them. */
    val listOfCards = kotlinx.coroutines.flow.MutableStateFlow<spay.sdk.domain.model.response.listOfCards.ListOfCardsResponseBody?>(null)

    /** The state of paying with a bound card: none until the SDK's flow starts such a payment. */
    val payBindingState = kotlinx.coroutines.flow.MutableStateFlow<Any?>(null)

    /** The strategy the payment takes (with a bound card, with bonuses...): none until chosen. */
    fun payStrategy(): spay.sdk.domain.model.PayStrategy? = paymentState.flow.value as? spay.sdk.domain.model.PayStrategy

    /** The holder of that strategy, as the SDK's flow sets it (PaymentToolCheck reads it). */
    val paymentState: SPayDataContract = object : SPayDataContract {
        override val flow = kotlinx.coroutines.flow.MutableStateFlow<Any?>(null)
    }

    /** The order's state as the SDK's flow updates it (the payment view models show it): none until a payment starts. */
    val orderState = kotlinx.coroutines.flow.MutableStateFlow<Any?>(null)

    /** The merchant's data for the order: none until a payment starts. */
    @JvmField
    var merchantData: MerchantData? = null

    /** The bank's plan for paying the order in parts: none until the SDK's flow fetches it. */
    val paymentPlanBnpl = kotlinx.coroutines.flow.MutableStateFlow<spay.sdk.domain.model.response.PaymentPlanBnplResponseBody?>(null)

    /** The merchant's terms for the order: none until the SDK's flow fetches the cards. */
    val merchantInfo = kotlinx.coroutines.flow.MutableStateFlow<spay.sdk.domain.model.response.listOfCards.ListOfCardsResponseBody.MerchantInfo?>(null)

    /** The helpers (other ways to pay) the app enabled in the SDK's init config, in its order. */
    val helpers: List<spay.sdk.api.SPayHelpers>
        get() = spay.sdk.SPaySdkApp.getInstance().initConfig?.config?.helpers.orEmpty()
}

/** The SDK's data source over its data contract (app.specials.ServiceProvider id 23). */
class SPayDataSource(val sPayDataContract: SPayDataContract)

/** The SDK's component (only passed to app.specials.ServiceProvider's id-18 constructor). */
interface PaymentSdkComponent

/** The SDK's payment configuration over the app's context (app.data2.ServiceProvider id 3). */
class PaymentConfig(val context: android.content.Context)

/*
 * The payment screens' pieces that DependencyGraph wires (the graph's app.data2.ServiceFactory3,
 * DependencyGraph's StateFactory, builds kinds 1-3 of them); named after DependencyGraph's providers.
 */

/** The SDK's payment session (DependencyGraph's sessionProvider). */
interface PaymentSession

/**
 * The payment session DependencyGraph's sessionProvider builds (TripleProviderFactory kind 1) over
 * the storage, payment data and analytics; its screens show its local id.
 */
class SPayPaymentSession(
    val storage: SPayStorage,
    val dataContract: SPayDataContract,
    val analyticsFacade: AnalyticsFacade,
) : PaymentSession {
    /** The session's local id (SessionDataHelper holds it), none while there is none. */
    val localSessionId: String?
        get() = SessionDataHelper.getId().ifEmpty { null }
}

/** The SDK's remote-config service (DependencyGraph's configServiceProvider). */
interface ConfigService

/** The SDK's config repository over its config service and default preferences (ServiceProvider2 kind 1). */
class SPaySdkConfigRepository(val configService: ConfigService, val defaultPreferences: DefaultPreferences) {
    /** The SDK's config from the bank's server: none, as that server can't be had here. */
    val config: SPaySdkConfig?
        get() = null

    /** The SDK's config for the given payment data: none, as the bank's server can't be had here. */
    suspend fun getConfig(data: Any?): SPaySdkConfig? = config

    /** Loads the SDK's config from the bank's server: none, as that server can't be had here. */
    suspend fun loadConfig(): SPaySdkConfig? = config

    /** The SDK's settings in force: its defaults, as the bank's server sends no others here. */
    val data = SPaySdkConfigData()

    /** The SDK's config as the bank's server answers (SdkConfigProvider): no config, as that server can't be had here. */
    suspend fun fetchSdkConfig(): spay.sdk.domain.model.response.ContentResponse<SPaySdkConfig> =
        spay.sdk.domain.model.response.ContentResponse.Success(config)
}

/** The SDK's settings: the public-key pins its web views trust (none by default). */
class SPaySdkConfigData(val sslPublicKeyPins: List<String> = emptyList())


/** The SDK's OTP step handler (DependencyGraph's sharedMultiFactory builds it). */
interface OtpHandler

/** The SDK's payment handler (DependencyGraph's handlerProvider). */
interface PaymentHandler

/** A use case of the SDK's payment flow (DependencyGraph's useCaseKind0 and interactorKind7 build one). */
interface PaymentUseCase

/** The SDK's second and third payment use cases (DependencyGraph's useCaseKind1, useCaseKind2). */
interface PaymentUseCase1
interface PaymentUseCase2

/** The SDK's factories DependencyGraph builds its screens' pieces with (providers of what they build). */
open class CompositeFactory(vararg deps: Any?) : SdkFactory(*deps)
open class InteractorFactory(vararg deps: Any?) : SdkFactory(*deps)
interface PaymentModuleFactory : app.di.Provider2

/** The SDK's OTP screen's view model (DependencyGraph's otpFactory). */
class OtpViewModel(
    val analyticsFacade: AnalyticsFacade,
    val dataContract: SPayDataContract,
    val session: PaymentSession,
    val storage: SPayStorage,
    val authHandler: AuthHandler,
    val otpHandler: OtpHandler,
    val setCookieHandler: SetCookieHandler,
    val configRepository: SPaySdkConfigRepository,
) : ViewModel()

/** The SDK's BNPL OTP screen's view model (DependencyGraph's bnplOtpFactory). */
class BnplOtpViewModel(
    val analyticsFacade: AnalyticsFacade,
    val dataContract: SPayDataContract,
    val paymentFlowContext: PaymentFlowContext,
    val session: PaymentSession,
    val storage: SPayStorage,
    val handler: PaymentHandler,
    val configRepository: SPaySdkConfigRepository,
    val featuresHandler: FeaturesHandler,
) : ViewModel()

/** The state of the SDK's payment use cases the main payment screen runs (DependencyGraph's useCaseStateFactory). */
class UseCaseState(
    val useCase: PaymentUseCase,
    val useCase1: PaymentUseCase1,
    val useCase2: PaymentUseCase2,
    val interactor: PaymentUseCase,
    val dataContract: SPayDataContract,
    val storage: SPayStorage,
    val handler: PaymentHandler,
    val dispatcher: CoroutineDispatcher,
)

/** The stage of the SDK's flow a biometric check is asked at (BiometricAuthContract.authenticate). */
interface AuthStage

/** The SDK's store of its payment token (PaymentFlowConfig keeps one). */
interface TokenStorage

/** The SDK's provider of the payment-token API (PaymentFlowConfig keeps one). */
interface PaymentTokenProvider

/** The SDK's application component (SdkComponent implements it; DependencyGraph is built over it). */
interface AppInjector

/** The SDK's data of the card chosen for a payment (GetFullEmissionUseCaseRequestParams carries it). */
interface EditorFragmentC

/** The SDK's server stages (SdkHelper.applyStage maps the app's SPayStage onto them). */
enum class ServerEnvironment { PROD_SERVER, SANDBOX_WITHOUT_BANK_APP, SANDBOX_REAL_BANK_APP }

/** The SDK's process-wide server stage; the production server until the app applies another stage. */
object ServerConfig {
    @JvmField
    var current: ServerEnvironment = ServerEnvironment.PROD_SERVER
}

/** The SDK's manager of its card storage over the feature flags (ServiceProvider2 kind 0 builds it). */
class SPayStorageManager(val storage: SPayStorage, val featuresHandler: FeaturesHandler)

/** The SDK's flow state: the screen it shows (one of its screen states) and the payment tool chosen. */
data class SPayState(
    val screen: Any? = null,
    val selectedTool: spay.sdk.domain.model.response.listOfCards.ListOfCardsResponseBody.PaymentToolInfo.Tool? = null,
)

/**
 * The SDK's storage of its flow state (its screens and PaymentHintsBuilder read it): it starts with
 * no screen and no tool, and the SDK's flow moves it on.
 */
class SPayStorageImpl : SPayStorage {
    val stateFlow = kotlinx.coroutines.flow.MutableStateFlow(SPayState())

    fun currentState(): SPayState = stateFlow.value
}
