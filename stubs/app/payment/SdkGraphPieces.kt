/*
 * Stand-ins for pieces of the SPay payment SDK (held in the tree under app/payment) that the app's
 * graph builds but that no file of the tree declares: the SDK's network module (its header
 * handler and the provider of it, its OkHttp connector and network client), its repository, its
 * remote-config API and its token module. Only what the graph's providers
 * (app.injection.ServiceProvider indexes 5 and 6, app.injection.DependencyProvider kinds 9 to 12)
 * and the SDK's own callers use is here: types and constructors, no behaviour of the bank's
 * services (those can't be had here; nothing is sent to them).
 */
package app.payment

import javax.inject.Provider
import okhttp3.Request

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

/** The SDK's handler of its feature flags. */
interface FeaturesHandler

/** The SDK's authorization handler. */
interface AuthHandler

/** The SDK's handler of the bank's session cookies. */
interface SetCookieHandler

/** The SDK's seamless-authorization feature. */
interface SeamlessAuthFeature

/** The SDK's data repository over its data source. */
interface SPayDataRepository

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
