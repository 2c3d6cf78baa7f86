/*
 * Stand-ins for pieces of the SPay SDK's application component (app.payment.SdkComponent, held in
 * the tree) that no file of the tree declares: the Dagger factories it wires (they keep the
 * providers they are built over; get() refuses, as the SDK's core they build can't be had), the
 * modules the app hands it, its resource provider and its logger.
 */
package app.payment

import android.content.Context

/* The component's factories (SdkComponent builds them, by kind or over other providers). */
class ScopedProvider(vararg deps: Any?) : SdkFactory(*deps)
class NetworkProviderFactory(vararg deps: Any?) : SdkFactory(*deps)
class CombinedProvider(vararg deps: Any?) : SdkFactory(*deps)
class SwitchingProvider(vararg deps: Any?) : SdkFactory(*deps)

/**
 * The modules the app hands the SDK's component: the component builds its token store from one
 * (DependencyProvider's token-module kind).
 */
interface FlowUtils : TokenModule

/**
 * The SDK's resources for its screens: the context they are resolved in and the image loader
 * its rows load card and bank logos with.
 */
class ResourceProvider(val context: Context, val imageLoader: coil.ImageLoader)

/** The SDK's logger over its logging settings (SdkComponent.injectApp hands it to the SDK). */
class SdkLogger(val loggingContract: LoggingContract)
