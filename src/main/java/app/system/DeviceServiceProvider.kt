/*
 * Groups several device helpers behind one class whose integer kind, fixed at construction, picks
 * the behaviour. It supplies the connectivity service to Glide and builds Glide model loaders for
 * Int resource ids. It also opens drawables for Glide and looks up app labels. Last-location
 * lookup uses Google Play services for kind 1 and HMS for every other kind. Apart from the context
 * and kind, no state is kept.
 */
package app.system

import android.content.Context
import android.content.pm.PackageManager
import android.content.res.AssetFileDescriptor
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.location.Location
import android.net.ConnectivityManager

import com.bumptech.glide.load.model.DirectResourceLoader
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.load.model.ResourceUriLoader
import com.bumptech.glide.load.resource.drawable.DrawableDecoderCompat
import com.bumptech.glide.util.GlideSuppliers

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.CancellationTokenSource

import kotlin.coroutines.resume

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine


class DeviceServiceProvider : GlideSuppliers.GlideSupplier<ConnectivityManager?>, ModelLoaderFactory<Int, Any> {
    /**
     * Never changes after construction. getLastLocation branches on 1 versus the rest, build
     * branches on 5, 6 and 7 versus the rest, and the two-argument constructor checks for 9.
     */
    val kind: Int
    val context: Context

    /**
     * This constructor never calls GlideSuppliers.memorize, whatever the kind.
     */
    constructor(context: Context, kind: Int, @Suppress("UNUSED_PARAMETER") flag: Boolean) {
        this.kind = kind
        this.context = context
    }

    /**
     * The context is assigned before memorize, so the captured get() call has it whenever the
     * supplier is evaluated.
     */
    constructor(context: Context, kind: Int) {
        this.kind = kind
        this.context = context
        // Kind 9 only keeps the context.
        if (kind != 9) {
            GlideSuppliers.memorize { get() }
        }
    }

    /**
     * This is the fallback for the kind-1 path of getLastLocation. It resumes the caller's own
     * continuation with the fresh fix, or with null when the request fails.
     */
    fun requestCurrentLocation(
        continuation: CancellableContinuation<Location?>,
        client: FusedLocationProviderClient,
    ) {
        // 100 requests a high-accuracy fix.
        client.getCurrentLocation(100, CancellationTokenSource().token)
            .addOnSuccessListener { location -> continuation.resume(location) }
            .addOnFailureListener { continuation.resume(null) }
        continuation.invokeOnCancellation { }
    }

    /**
     * Declares Drawable as the type that b produces.
     */
    fun a(): Class<Drawable> = Drawable::class.java

    /**
     * Loads through Glide's compat helper using this object's context; the resources argument is
     * not read. The theme is used for resolving themed attributes.
     */
    fun b(resources: Resources, resourceId: Int, theme: Resources.Theme?): Drawable =
        DrawableDecoderCompat.getDrawable(context, resourceId, theme)

    fun c(drawable: Drawable) {
        // Drawables hold nothing that needs releasing.
    }

    /**
     * Reads the package's ApplicationInfo and returns its label. An unknown package raises
     * NameNotFoundException, which becomes null.
     */
    fun getAppLabel(packageName: String): String? = try {
        with(context.packageManager) {
            getApplicationLabel(
                getApplicationInfo(
                    packageName,
                    PackageManager.GET_META_DATA,
                )
            ) as String
        }
    } catch (_: PackageManager.NameNotFoundException) {
        null
    }

    /**
     * For kind 1, a cached location is returned directly; when none is cached or the lookup fails,
     * it asks for a fresh one through requestCurrentLocation. Every other kind reads only the HMS
     * cached location, resuming with whatever it holds (null included) or with null on failure.
     */
    suspend fun getLastLocation(): Location? = when (kind) {
        1 -> suspendCancellableCoroutine<Location?> { continuation ->
            val fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(context)
            fusedLocationProviderClient.lastLocation
                .addOnSuccessListener { location: Location? ->
                    if (location != null) {
                        continuation.resume(location)
                    } else {
                        requestCurrentLocation(continuation, fusedLocationProviderClient)
                    }
                }
                .addOnFailureListener { requestCurrentLocation(continuation, fusedLocationProviderClient) }
        }

        else -> suspendCancellableCoroutine<Location?> { continuation ->
            val fusedLocationProviderClient =
                com.huawei.hms.location.LocationServices.getFusedLocationProviderClient(context)
            fusedLocationProviderClient.lastLocation
                .addOnSuccessListener { location -> continuation.resume(location) }
                .addOnFailureListener { continuation.resume(null) }
        }
    }

    /**
     * Uses the standard connectivity service name. The nullable cast passes a null lookup through
     * as null.
     */
    override fun get(): ConnectivityManager? =
        context.getSystemService("connectivity") as ConnectivityManager?

    @Suppress("UNCHECKED_CAST")
    override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<Int, Any> = when (kind) {
        // Glide's resource loaders through their public factories: kind 5 the drawable one (whose
        // opener a/b/c above are), kind 6 the stream one, kind 7 the resource-Uri one (it takes its
        // Integer loader from multiFactory) and every other kind the asset-file one.
        5 -> DirectResourceLoader.drawableFactory(context).build(multiFactory) as ModelLoader<Int, Any>
        6 -> DirectResourceLoader.inputStreamFactory(context).build(multiFactory) as ModelLoader<Int, Any>
        7 -> {
            val assetLoader = ResourceUriLoader.newAssetFileDescriptorFactory(context)
            assetLoader.build(multiFactory) as ModelLoader<Int, Any>
        }

        else -> DirectResourceLoader.assetFileDescriptorFactory(context).build(multiFactory) as ModelLoader<Int, Any>
    }

    /**
     * There is nothing to release, since the factory holds only the context.
     */
    override fun teardown() {
    }
}
