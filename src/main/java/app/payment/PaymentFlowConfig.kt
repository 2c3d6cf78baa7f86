/*
 * Groups the inputs of a payment flow with services that are set after construction.
 */
package app.payment

import okhttp3.OkHttpClient

class PaymentFlowConfig(
    val paymentFlowContext: TlsTrustSetup,
    val okHttpClientBuilder: OkHttpClient.Builder,
    val sdkSettings: ConfigSet,
) {
    /**
     * Must be assigned before it is first read, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var paymentFlowSPayApi: SdkApi
    var tokenStorage: TokenStorage? = null
    var sPayApiProvider: PaymentTokenProvider? = null
    var okHttpClient: OkHttpClient? = null
}
