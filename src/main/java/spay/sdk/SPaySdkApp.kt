package spay.sdk

import android.app.Application
import android.content.Context
import spay.sdk.api.InitializationResult
import spay.sdk.api.PaymentResult
import spay.sdk.api.SPayMethod
import spay.sdk.api.SPaySdkInitConfig
import spay.sdk.api.SdkReadyCheckResult
import spay.sdk.api.model.SPaymentRequest
import spay.sdk.bank.SPayBank

/**
 * The SDK's entry point, one per process. The bank behind it is [SPayBank]: the SDK is ready only
 * once initialized and when the bank's app is there, and every payment is the bank's answer.
 */
class SPaySdkApp private constructor() {

    @Volatile
    var application: Application? = null
        private set

    @Volatile
    var initConfig: SPaySdkInitConfig? = null
        private set

    /*
     * What the SDK's component injects into it (SdkComponent.injectApp): the merchant's options, its
     * preferences, its logging settings and logger. Unset while the SDK's core, which builds that
     * component, can't be had.
     */
    @JvmField
    var sPaySdkMerchantOptionsRepository: app.payment.Listener? = null

    @JvmField
    var securePreferences: app.payment.DefaultHolder? = null

    @JvmField
    var defaultPreferences: app.payment.DefaultPreferences? = null

    @JvmField
    var loggingContract: app.payment.LoggingContract? = null

    @JvmField
    var logger: app.payment.SdkLogger? = null

    /** Keeps the application and the config, then reports the result to the config's callback. */
    fun initialize(application: Application, initConfig: SPaySdkInitConfig) {
        this.application = application
        this.initConfig = initConfig
        initConfig.appParams(InitializationResult.Success)
    }

    fun isReadyForSPaySdk(context: Context): Boolean =
        initConfig != null && SPayBank.isBankAppInstalled()

    fun isReadyForSPaySdk(context: Context, callback: (SdkReadyCheckResult) -> Unit) {
        callback(if (isReadyForSPaySdk(context)) SdkReadyCheckResult.Ready else SdkReadyCheckResult.NotReady)
    }

    /** Every method pays the request's bank invoice; the result goes to the request's callback. */
    fun pay(method: SPayMethod, request: SPaymentRequest) {
        request.callback(SPayBank.pay(request.bankInvoiceId))
    }

    fun payWithBankInvoiceId(
        context: Context,
        apiKey: String,
        merchantLogin: String?,
        bankInvoiceId: String,
        orderNumber: String,
        appPackage: String,
        language: String,
        callback: (PaymentResult) -> Unit,
    ) {
        pay(
            SPayMethod.WithBankInvoiceId,
            SPaymentRequest(context, apiKey, bankInvoiceId, orderNumber, merchantLogin, appPackage, null, callback),
        )
    }

    companion object {
        private val instance = SPaySdkApp()

        @JvmStatic
        fun getInstance(): SPaySdkApp = instance
    }
}
