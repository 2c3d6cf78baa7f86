package spay.sdk

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import app.payment.DependencyGraph
import app.payment.FlowUtils
import app.payment.SdkComponent
import app.payment.SdkComponentHolder
import spay.sdk.api.InitializationResult
import spay.sdk.api.PaymentResult
import spay.sdk.api.SPayMethod
import spay.sdk.api.SPaySdkInitConfig
import spay.sdk.api.SdkReadyCheckResult
import spay.sdk.api.model.SPaymentRequest
import spay.sdk.bank.SPayBank

/**
 * The SDK's entry point, one per process. The bank behind it is [SPayBank]: the SDK is ready only
 * once initialized and when the bank's app is there. A payment runs in the SDK's activity
 * ([RedirectActivity]), which hands its outcome back to the payment's callback.
 */
class SPaySdkApp private constructor() {

    @Volatile
    var application: Application? = null
        private set

    @Volatile
    var initConfig: SPaySdkInitConfig? = null
        private set

    /*
     * What the SDK's component injects into it (SdkComponent.injectApp, from initialize): the
     * merchant's options, its preferences, its logging settings and logger.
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

    /**
     * Keeps the application and the config, builds the SDK's component over its modules, which
     * injects this entry point, and sets the SDK's graph over it (SdkComponentHolder, where its
     * activity and screens take their view models from), then reports the result to the config's
     * callback.
     */
    fun initialize(application: Application, initConfig: SPaySdkInitConfig) {
        this.application = application
        this.initConfig = initConfig
        val component = SdkComponent(FlowUtils(), FlowUtils(), FlowUtils(), application)
        component.injectApp(this)
        SdkComponentHolder.dependencyGraph = DependencyGraph(component)
        initConfig.appParams(InitializationResult.Success)
    }

    fun isReadyForSPaySdk(context: Context): Boolean =
        initConfig != null && SPayBank.isBankAppInstalled()

    fun isReadyForSPaySdk(context: Context, callback: (SdkReadyCheckResult) -> Unit) {
        callback(if (isReadyForSPaySdk(context)) SdkReadyCheckResult.Ready else SdkReadyCheckResult.NotReady)
    }

    /** The payment the SDK's activity runs; null when none is in progress. */
    @Volatile
    var paymentRequest: SPaymentRequest? = null
        private set

    /**
     * Every method pays the request's bank invoice in the SDK's activity, started from the request's
     * context; its outcome goes to the request's callback.
     */
    fun pay(method: SPayMethod, request: SPaymentRequest) {
        paymentRequest = request
        val intent = Intent(request.context, RedirectActivity::class.java)
        if (request.context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        request.context.startActivity(intent)
    }

    /** Hands [result] to the callback of the payment in progress, which then ends. */
    fun completePayment(result: PaymentResult) {
        val request = paymentRequest ?: return
        paymentRequest = null
        request.callback(result)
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
