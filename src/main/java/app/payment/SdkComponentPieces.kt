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
