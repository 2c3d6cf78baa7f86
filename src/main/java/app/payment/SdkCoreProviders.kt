/*
 * Stand-ins for the SPay SDK's core providers that its graph (app.payment.DependencyGraph, over
 * SdkComponent) reads and that no file of the tree declares: the SDK's init parameters, its defaults,
 * analytics tracker, remote config, dispatcher, authorization and cookie handlers, server stage,
 * navigation and the bank's app links. The bank's services behind them can't be had here: the
 * handlers hold no authorization or session, the tracker sends nothing, and what only the bank's
 * server or the SDK's screens could give (remote config, navigation, app links) refuses.
 */
package app.payment

import app.di.Provider2
import kotlinx.coroutines.Dispatchers
import spay.sdk.SPaySdkApp

object SdkCoreProviders {

    /** The SDK's init parameters: the config the app initialized the SDK with (null before that). */
    @JvmField
    val sdkParamsFactory: Provider2 = Provider2 { SPaySdkApp.getInstance().initConfig }

    /** The SDK's defaults: built by the SDK's core, which can't be had. */
    @JvmField
    val defaultsFactory: Provider2 = DefaultsFactory(0)

    /** The SDK's analytics tracker: nothing is sent to the bank. */
    @JvmField
    val analyticsTrackerProvider: Provider2 = Provider2 { object : Analytics {} }

    /** The SDK's remote config: the bank's config server can't be had. */
    @JvmField
    val remoteConfigFactory: Provider2 = Provider2 { throw UnsupportedOperationException("the bank's remote config is not available") }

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

    /** The SDK's navigation between its screens, which can't be had here. */
    @JvmField
    val navigationFactory: Provider2 = Provider2 { throw UnsupportedOperationException("the SPay SDK's screens are not available") }

    /** The bank's app links, which only the bank's app could give. */
    @JvmField
    val appLinksProvider: Provider2 = Provider2 { throw UnsupportedOperationException("the bank's app is not available") }
}
