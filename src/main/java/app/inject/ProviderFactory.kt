/*
 * A Dagger factory of the SPay SDK's network module: app.payment.ServiceProvider (the module's
 * provider of its API controller, OkHttp client builder and secure HTTP client) is built over it
 * and reads from it the features (ConfigSet), the TLS set-up (TlsTrustSetup) or the session's
 * authorization refresher (PaymentMethodModel), by its own kind. No file of the tree builds this
 * factory or that provider, so nothing tells which providers it holds or what it builds from them:
 * get() refuses, naming the factory.
 */
package app.inject

import app.payment.SdkFactory

class ProviderFactory(vararg deps: Any?) : SdkFactory(*deps) {
    override fun get(): Any = throw UnsupportedOperationException(
        "ProviderFactory kind $kind: no file of the SDK builds its network module's factory, so what it provides is not known"
    )
}
