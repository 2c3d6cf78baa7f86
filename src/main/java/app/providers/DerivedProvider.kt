/*
 * A Dagger factory of the SPay SDK's application component (app.payment.SdkComponent builds it by
 * id over another provider). It is the SDK's provider by id over one provider that the graph also
 * holds as app.specials.ServiceProvider (app.injection.DependencyProvider kind 10 reads this one as
 * that class), so it builds what that class builds for the id: 17 the SDK's payment data
 * (PaymentSdkConfig over the scope the SDK's module gives), 23 its data source and 24 its data
 * piece over that payment data, 22 the binding event logger over analytics, 16 the OkHttp client
 * from the network module's builder, 19 the SDK's Retrofit over that client; built over a provider
 * and a component module, the HTTP headers interceptor (id 18) over the provider's header handler.
 */
package app.providers

import app.payment.ScopedProvider
import javax.inject.Provider

class DerivedProvider(provider: Provider<*>, id: Int) : app.specials.ServiceProvider(provider, id), dagger.internal.Provider<Any> {

    /** The module is not stored: this constructor fixes the id to 18, the HTTP headers interceptor. */
    constructor(provider: Provider<*>, module: ScopedProvider) : this(provider, 18)
}
