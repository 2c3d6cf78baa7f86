/*
 * A MapSource whose get() builds one of three objects, chosen by kind: an API controller (local or
 * network), a configured OkHttpClient.Builder, or a SecureHttpClient. The three providers are read
 * by position and cast to different types for each kind. Each kind must therefore be paired with
 * providers that supply exactly those types, or get() throws ClassCastException.
 */
package app.payment

import android.content.Context
import app.di.InstanceFactory
import app.di.MapSource
import app.di.Provider2
import app.inject.ProviderFactory
import app.network.configure
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

// Builds the dependency selected by kind from the given providers.
class ServiceProvider(
    private val firstProvider: Provider2,
    private val secondProvider: Provider2,
    private val reduxController: ProviderFactory,
    private val kind: Int,
) : MapSource {

    /**
     * This constructor fixes kind at 0, so instances built this way always produce an API
     * controller.
     */
    constructor(
        firstProvider: InstanceFactory,
        secondProvider: Provider2,
        module: PaymentModule,
        reduxController: ProviderFactory,
    ) : this(firstProvider, secondProvider, reduxController, 0)

    /**
     * Only 0 and 1 are matched exactly. Any other value, including negatives, falls through to the
     * SecureHttpClient branch.
     */
    override fun get(): Any = when (kind) {
        0 -> {
            // API controller
            (firstProvider.get() as Context).let { context ->
                (secondProvider.get() as PaymentFlowConfig).let { lazyNetworkModule ->
                    GlobalExceptionHandler().let { exceptionHandler ->
                        (reduxController.get() as ConfigSet).let { featuresHandler ->
                            when (ApiMode.isLocal()) {
                                // ApiMode.isLocal() is checked on every get(). LocalApiController
                                // uses the context and exception handler, while
                                // NetworkApiController uses the network config. Both receive the
                                // ConfigSet.
                                true -> LocalApiController(
                                    context,
                                    exceptionHandler,
                                    featuresHandler,
                                )

                                else -> NetworkApiController(
                                    lazyNetworkModule,
                                    featuresHandler,
                                )
                            }
                        }
                    }
                }
            }
        }

        // OkHttp runs application interceptors before network interceptors, so the logging
        // interceptor sees each request after host selection has rewritten it. The read, connect
        // and write timeouts are all 20000 ms, which is 20 seconds.
        1 -> {
            // OkHttpClient.Builder with logging, timeouts and custom SSL setup
            (firstProvider.get() as Interceptor).let { hostSelectionInterceptor ->
                (secondProvider.get() as HttpLoggingInterceptor).let { loggingInterceptor ->
                    (reduxController.get() as TlsTrustSetup).let { sslInteractor ->
                        OkHttpClient()
                            .newBuilder()
                            .addNetworkInterceptor(loggingInterceptor)
                            .addInterceptor(hostSelectionInterceptor)
                            .readTimeout(20000, TimeUnit.MILLISECONDS)
                            .connectTimeout(20000, TimeUnit.MILLISECONDS)
                            .writeTimeout(20000, TimeUnit.MILLISECONDS)
                            .sslSocketFactory(sslInteractor.sslContext.socketFactory, sslInteractor.trustManager)
                            .hostnameVerifier { hostname, _ -> sslInteractor.verifyHostname(hostname) }
                            .let { okHttpClientBuilder ->
                                okHttpClientBuilder.configure()
                                // The builder itself is returned after configure(), not a built
                                // client, so callers can still adjust it before calling build().
                                okHttpClientBuilder
                            }
                    }
                }
            }
        }

        else -> {
            (firstProvider.get() as HttpLoggingInterceptor).let { loggingInterceptor ->
                (secondProvider.get() as TlsTrustSetup).let { sslInteractor ->
                    (reduxController.get() as PaymentMethodModel).let { authAutoRefresher ->
                        SecureHttpClient(
                            loggingInterceptor,
                            sslInteractor,
                            authAutoRefresher,
                        )
                    }
                }
            }
        }
    }
}
