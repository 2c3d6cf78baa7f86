package app.system

import android.content.Context
import android.content.pm.PackageManager
import android.content.res.AssetFileDescriptor
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.location.Location
import android.net.ConnectivityManager

import app.util.SupplierCache

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.CancellationTokenSource

import h7.i_2

import kotlin.coroutines.resume

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

import r6.a0_2
import r6.g_2
import r6.s_2
import r6.t_2

/**
 * The role is chosen by kind, which is fixed at construction. The methods used must match the kind
 * given.
 */
class DeviceServiceProvider : i_2<ConnectivityManager?>, t_2<Int, Any>, g_2<Drawable> {
    val kind: Int
    val context: Context

    /**
     * This constructor never calls SupplierCache.wrap, whatever the kind.
     */
    constructor(context: Context, kind: Int, @Suppress("UNUSED_PARAMETER") flag: Boolean) {
        this.kind = kind
        this.context = context
    }

    constructor(context: Context, kind: Int) {
        this.kind = kind
        this.context = context
        // Kind 9 only keeps the context.
        if (kind != 9) {
            SupplierCache.wrap { get() }
        }
    }

    /**
     * A failure resumes with null instead of throwing, so the caller only ever sees a location or
     * null.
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

    override fun a(): Class<Drawable> = Drawable::class.java

    override fun b(resources: Resources, resourceId: Int, theme: Resources.Theme?): Drawable =
        zg.f_2.i(context, context, resourceId, theme)

    override fun c(drawable: Drawable) {
        // Drawables hold nothing that needs releasing.
    }

    /**
     * Returns null when no package with this name is installed.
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
     * Kind 1 uses Google Play services and every other kind uses Huawei services. Only the Google
     * path asks for a fresh fix when the last location is null or fails. The Huawei path returns
     * the last location as is, possibly null.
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
     * Null is allowed here, so callers must handle a missing connectivity service.
     */
    override fun get(): ConnectivityManager? =
        context.getSystemService("connectivity") as ConnectivityManager?

    override fun i(multiFactory: a0_2): s_2<Int, Any> = when (kind) {
        // Kind 7 takes its loader from multiFactory and kind 5 passes this provider itself. Kind 6
        // and all other kinds differ only in the 0 or 1 argument.
        5 -> r6.c(context, this)
        6 -> r6.o(context, 0)
        7 -> {
            val assetLoader = multiFactory.c(Int::class.javaObjectType, AssetFileDescriptor::class.java)
            r6.c(context, assetLoader)
        }

        else -> r6.o(context, 1)
    }
}
