/*
 * Pieces of the SPay SDK's application component (app.payment.SdkComponent): the Dagger factories
 * it wires (over the providers they hold; see SdkFactory), the modules the app hands it, its
 * resource provider and its logger.
 */
package app.payment

import android.content.Context

/*
 * The component's factories (SdkComponent builds them, by kind or over other providers). Their
 * products that no file declares (ScopedProvider kinds 0, 9 and 10, the network and combined
 * providers, the switching providers: what they hold tells no type their readers take) are
 * refused, as SdkFactory does.
 */

/**
 * The component's own values: over a module the app handed it, that module; else by kind, 3 the
 * merchant's options, 6 the logging settings, 7 the features (none switched on until the SDK's
 * config names some: a key that is absent counts as disabled).
 */
class ScopedProvider(vararg deps: Any?) : SdkFactory(*deps) {
    override fun get(): Any {
        val module = deps.firstOrNull()
        if (module is FlowUtils) return module
        return when (kind) {
            3 -> object : Listener {}
            6 -> object : LoggingContract {}
            7 -> ConfigSet(emptyMap())
            else -> super.get()
        }
    }
}
class NetworkProviderFactory(vararg deps: Any?) : SdkFactory(*deps)
class CombinedProvider(vararg deps: Any?) : SdkFactory(*deps)
class SwitchingProvider(vararg deps: Any?) : SdkFactory(*deps)

/**
 * The modules the SDK's init (SPaySdkApp.initialize) hands its component. The first is the SDK's
 * own coroutine scope, in which its payment data and preferences repository run
 * (app.specials.ServiceProvider id 17, app.referral.ProviderFactory case 23); the component builds
 * its token store from the second (DependencyProvider's token-module kind).
 */
class FlowUtils : TokenModule, kotlinx.coroutines.CoroutineScope {
    override val coroutineContext: kotlin.coroutines.CoroutineContext =
        kotlinx.coroutines.SupervisorJob() + kotlinx.coroutines.Dispatchers.Default
}

/**
 * The SDK's resources for its screens: the context they are resolved in and the image loader
 * its rows load card and bank logos with.
 */
class ResourceProvider(val context: Context, val imageLoader: coil.ImageLoader) {
    /** Loads into [target] what [configure] sets the request up with (the user profile screen's photo). */
    fun loadImage(context: Context, target: android.widget.ImageView, configure: (ImageRequestBuilder) -> ImageRequestBuilder) {
        imageLoader.enqueue(configure(ImageRequestBuilder(context)).build(target))
    }
}

/** An image request as the SDK's screens set it up: what to load, and what to show while it loads and if it fails. */
class ImageRequestBuilder(context: Context) {
    private val builder = coil.request.ImageRequest.Builder(context)

    fun data(data: Any?) = apply { builder.data(data) }

    fun loadingPlaceholder(drawable: android.graphics.drawable.Drawable?) = apply { builder.placeholder(drawable) }

    fun errorPlaceholder(drawable: android.graphics.drawable.Drawable?) = apply { builder.error(drawable) }

    fun build(target: android.widget.ImageView): coil.request.ImageRequest = builder.target(target).build()
}

/** The SDK's logger over its logging settings (SdkComponent.injectApp hands it to the SDK). */
class SdkLogger(val loggingContract: LoggingContract)
