package app.payment

import okhttp3.logging.HttpLoggingInterceptor

/** The SDK's API controller over the network: its flow config (HTTP client, TLS set-up) and features. */
class NetworkApiController(
    val paymentFlowConfig: PaymentFlowConfig,
    val featuresHandler: ConfigSet,
)

/** The SDK's secure HTTP client: its logging, its TLS set-up and the session's auth refresher. */
class SecureHttpClient(
    val loggingInterceptor: HttpLoggingInterceptor,
    val tlsTrustSetup: TlsTrustSetup,
    val authAutoRefresher: PaymentMethodModel,
)
