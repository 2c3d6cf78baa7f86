/*
 * Builds one of several network clients and helpers picked by index, from two dependencies whose
 * types differ per index and are cast inside get. Index 0 builds the app's ApiService with
 * Retrofit over a lazily supplied OkHttpClient. Index 2 builds a separate Retrofit with its own
 * OkHttpClient from a CarrotConfig, and the others construct small objects directly. Index 4
 * always throws, and any index from 6 up builds NetworkClient.
 */
package app.injection

import android.content.Context
import app.carrot.AuthInterceptor
import app.carrot.CarrotConfig
import logging.ChatLogger
import retrofit2.converter.gson.GsonConverterFactory
import app.di.MapSource
import app.di.Provider2
import app.di.ScopedProvider
import app.interceptor.HeaderInterceptor
import dagger.Lazy
import retrofit2.Retrofit.Builder as RetrofitBuilder
import app.payment.AnalyticsFacade
import app.payment.BiometricAuthenticator
import app.payment.FeatureFlagsConfig
import app.payment.HttpHeadersProvider
import app.payment.HttpHeadersHandler
import app.payment.NetworkClient
import app.payment.OkHttpConnector
import app.payment.Repository
import app.payment.SPayDataContract
import app.payment.SessionFlags
import javax.inject.Provider
import app.session5.UserSession
import app.token.TokenInterceptor
import com.cyroren.pz.api.ApiService
import com.cyroren.pz.api.typeadapter.GsonStringConverterFactory
import com.google.gson.Gson
import java.util.Objects
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

/**
 * _provider is typed Any because it is a CoreProvider, a ChatLogger, a CarrotConfig or a provider,
 * depending on index.
 */
class ServiceProvider(
    val _provider: Any,
    val dependency: Provider<*>,
    val index: Int
) : MapSource {

    /**
     * Always index 0; the component argument is not kept.
     */
    constructor(
        component: OrderItemDialog,
        coreProvider: CoreProvider,
        dependencyProvider: DependencyProvider
    ) : this(coreProvider, dependencyProvider, 0)

    override fun get(): Any {
        when (index) {
            0 -> {
                val coreProvider = _provider as CoreProvider
                val provider = if (_provider is Lazy<*>) {
                    _provider as Lazy<OkHttpClient>
                } else {
                    ScopedProvider(coreProvider)
                } as Lazy<OkHttpClient>
                
                val gson = (dependency as DependencyProvider).get() as Gson
                
                val builder = RetrofitBuilder()
                // The system property pz.baseUrl points the app at another server (the replacement
                // server on this machine); without it the app talks to its own.
                builder.baseUrl(System.getProperty("pz.baseUrl", "https://api.planetazdorovo.ru/v1/"))
                // Retrofit gets a call factory wrapping the Lazy, not a built client.
                builder.callFactory(LazyCallFactory(provider))
                // Retrofit tries converter factories in the order added, so the standard Gson
                // converter is asked before GsonStringConverterFactory for each type.
                builder.addConverterFactory(GsonConverterFactory.create(gson))
                builder.addConverterFactory(GsonStringConverterFactory(gson))
                
                val retrofit = builder.build()
                return retrofit.create(ApiService::class.java)
            }
            1 -> {
                val chatLogger = _provider as ChatLogger
                // dependency here must supply a Context, from which the session is built.
                val context = (dependency as Provider2).get() as Context
                
                return UserSession(context)
            }
            2 -> {
                val config = _provider as CarrotConfig
                // The Retrofit builder comes from dependency and is changed in place before build.
                val retrofitBuilder = (dependency as Provider2).get() as RetrofitBuilder
                
                val authInterceptor = AuthInterceptor(config)
                
                val loggingInterceptor = HeaderInterceptor()
                // Interceptors run in the order added: header, then auth, then token, each seeing
                // the request the previous one produced. Only the write timeout is raised, to 60
                // seconds, while connect and read keep OkHttp's defaults.
                val clientBuilder = OkHttpClient.Builder()
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .addInterceptor(loggingInterceptor)
                    .addInterceptor(authInterceptor)
                    .addInterceptor(TokenInterceptor(config.token))
                
                val client = clientBuilder.build()
                
                // config.europe chooses between two regional base URLs.
                val baseUrl = if (config.europe) {
                    "https://api-eu.carrotquest.io/v3/"
                } else {
                    "https://api-sdk.carrotquest.io/v3/"
                }
                
                retrofitBuilder.baseUrl(baseUrl)
                Objects.requireNonNull(client, "client == null")
                retrofitBuilder.callFactory(client)
                
                // A null config.gson stops the build with NullPointerException.
                retrofitBuilder.addConverterFactory(GsonConverterFactory.create(config.gson ?: throw NullPointerException("gson == null")))
                
                return retrofitBuilder.build()
            }
            3 -> {
                // Here _provider is a javax Provider, and dependency supplies the AnalyticsFacade.
                val sessionFlags = (_provider as Provider<*>).get() as SessionFlags
                val analyticsFacade = dependency.get() as AnalyticsFacade
                
                return BiometricAuthenticator(sessionFlags, analyticsFacade)
            }
            // Index 4 (the SPay SDK's config provider over its client, which no file declares) is
            // left out: no caller builds it.
            4 -> throw AssertionError(index)
            5 -> {
                // Unlike index 0, _provider here is the DependencyProvider, and it must supply
                // FeatureFlagsConfig.
                val featureFlagsConfig = (_provider as DependencyProvider).get() as FeatureFlagsConfig
                val sPayDataContract = dependency.get() as SPayDataContract
                
                return Repository(featureFlagsConfig, sPayDataContract)
            }
            else -> {
                // Reached for every index from 6 up and for any negative index.
                val okHttpConnector = (_provider as Provider2).get() as OkHttpConnector
                val headersHandler = (dependency as HttpHeadersProvider).get() as HttpHeadersHandler
                
                return NetworkClient(okHttpConnector, headersHandler)
            }
        }

    }
}
