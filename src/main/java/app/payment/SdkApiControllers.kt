/*
 * The SPay SDK's network pieces that its network module (app.payment.ServiceProvider) builds: the
 * mode it picks its API controller by, the local controller, the module marker and the session's
 * auth refresher. The network controller's requests go to the SDK's base URL (app.network.baseUrl).
 */
package app.payment

import android.content.Context

/** The SDK's API mode: local (the SDK answers itself) on the sandbox stage without the bank's app. */
object ApiMode {
    fun isLocal(): Boolean = ServerConfig.current == ServerEnvironment.SANDBOX_WITHOUT_BANK_APP
}

/** The SDK's local API controller: over the app's context, its exception handler and its features. */
class LocalApiController(
    val context: Context,
    val exceptionHandler: GlobalExceptionHandler,
    val featuresHandler: ConfigSet,
)

/** The SDK's payment module (a marker the network module's provider is built with). */
interface PaymentModule

/** The SDK's refresher of the bank session's authorization (its secure HTTP client is built over it). */
interface PaymentMethodModel
