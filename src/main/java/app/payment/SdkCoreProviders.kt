/*
 * The SPay SDK's core providers that its graph (app.payment.DependencyGraph, over SdkComponent)
 * reads: the SDK's init parameters, its defaults, analytics tracker, remote config (Retrofit's
 * service over the SDK's base URL, app.network.baseUrl), dispatcher, authorization and cookie
 * handlers, server stage, navigation and the bank's app links. The handlers hold no authorization
 * or session until the bank gives one, and the tracker keeps its events to itself; navigation
 * between the SDK's screens is its host activity's, and the app links only the bank's app could
 * give, so those two refuse.
 */
package app.payment

import app.di.Provider2
import app.network.baseUrl
import kotlinx.coroutines.Dispatchers
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import spay.sdk.SPaySdkApp

object SdkCoreProviders {

    /** The SDK's init parameters: the config the app initialized the SDK with (null before that). */
    @JvmField
    val sdkParamsFactory: Provider2 = Provider2 { SPaySdkApp.getInstance().initConfig }

    /** The SDK's defaults (DefaultsFactory kind 0: no file declares them, so it refuses). */
    @JvmField
    val defaultsFactory: Provider2 = DefaultsFactory(0)

    /** The SDK's analytics tracker: nothing is sent to the bank. */
    @JvmField
    val analyticsTrackerProvider: Provider2 = Provider2 { object : Analytics {} }

    /** The SDK's remote-config service, created by Retrofit against the SDK's base URL. */
    @JvmField
    val remoteConfigFactory: Provider2 = Provider2 {
        Retrofit.Builder()
            .baseUrl(baseUrl())
            .client(OkHttpClient())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(RemoteConfigApi::class.java)
    }

    /** The dispatcher the SDK's use cases run on. */
    @JvmField
    val dispatcherProvider: Provider2 = Provider2 { Dispatchers.IO }

    /** The SDK's authorization handler: no one is authorized with the bank here. */
    @JvmField
    val authHandlerProvider: Provider2 = Provider2 { object : AuthHandler {} }

    /** The SDK's handler of the bank's session cookies: there is no bank session here. */
    @JvmField
    val setCookieHandlerProvider: Provider2 = Provider2 { object : SetCookieHandler {} }

    /** The SDK's server stage. */
    @JvmField
    val environmentProvider: Provider2 = Provider2 { ServerConfig.current }

    /** The SDK's navigation between its screens: its host activity's, which this graph does not build. */
    @JvmField
    val navigationFactory: Provider2 = Provider2 { throw UnsupportedOperationException("the SPay SDK's screens are not available") }

    /** The bank's app links, which only the bank's app could give. */
    @JvmField
    val appLinksProvider: Provider2 = Provider2 { throw UnsupportedOperationException("the bank's app is not available") }
}
