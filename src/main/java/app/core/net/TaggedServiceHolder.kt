/*
 * Bundles several unrelated service roles into one object whose meaning is fixed by a
 * constructor-chosen kind and two untyped slots, holder and registry. Each constructor fills the
 * slots with the types that one group of methods casts them back to. Kind 5 holds a lock object
 * and a list of pending app-set-ID listeners for a(), kind 4 an AES key and provider for
 * compute(), and kind 8 a Context whose backend map is loaded lazily into registry. Kind 1 and
 * other tags supply injection sources for unregister(). Calling a method on a holder built for
 * another kind fails at its first cast.
 */
package app.core.net

import android.content.ComponentCallbacks
import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import app.checkorder.CheckOrderListFragment
import app.core.contracts.CallbackUnregistrar
import app.db.insert.MultiEntityInsertAdapter
import app.injection.AppComponent
import app.injection.AssistedViewModelFactoryProvider
import app.injection.MainComponentInjector
import app.injection.SwitchProviderFactory
import app.store.choose.StoresFragment
import app.tasks.MultiCallbackHolder
import com.bumptech.glide.Glide as b_2
import com.bumptech.glide.RequestManager as m_2
import com.google.android.datatransport.cct.CctBackendFactory
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery
import com.google.android.gms.appset.AppSet
import com.google.android.gms.appset.AppSetIdClient
import com.google.android.gms.appset.AppSetIdInfo
import com.google.android.gms.tasks.Task
import io.jaldafen.android.data.db.CarrotSdkDB_Impl
import java.io.IOException
import java.lang.reflect.InvocationTargetException
import java.security.GeneralSecurityException
import java.security.InvalidAlgorithmParameterException
import java.security.Provider
import javax.crypto.Mac
import com.bumptech.glide.manager.RequestManagerRetriever.RequestManagerFactory
import com.google.crypto.tink.config.internal.TinkFipsUtil
import com.google.crypto.tink.prf.Prf
import javax.crypto.spec.SecretKeySpec

class TaggedServiceHolder : CallbackUnregistrar, Prf, li.c, com.bumptech.glide.load.resource.bitmap.Downsampler.DecodeCallbacks {
    /**
     * Only unregister() branches on this value; every other method assumes the slots hold what its
     * own constructor put there.
     */
    val kind: Int
    /**
     * Holds a lock, a database, a map, an AES key or a Context, depending on the constructor.
     */
    val holder: Any?
    var registry: Any?

    constructor(tag: Int, first: Any?, second: Any?) {
        // With tag 1, unregister() expects first to be an AppComponent and second a
        // MainComponentInjector; with any other tag, it expects an AppComponent and a
        // SwitchProviderFactory.
        this.kind = tag
        this.holder = first
        this.registry = second
    }

    constructor() {
        // Kind 5 is used by a(). The holder is a private lock and registry is the list of
        // in-flight listeners, and both are touched only inside synchronized(holder) here and in
        // MultiCallbackHolder.onComplete.
        this.kind = 5
        this.holder = Any()
        this.registry = ArrayList<MultiCallbackHolder>()
    }

    constructor(database: CarrotSdkDB_Impl) {
        this.kind = 0
        this.holder = database
        this.registry = MultiEntityInsertAdapter(7)
    }

    constructor(factory: RequestManagerFactory) {
        this.kind = 3
        this.holder = HashMap<Any?, Any?>()
        this.registry = factory
    }

    @Throws(GeneralSecurityException::class)
    constructor(keyBytes: ByteArray?, provider: Provider?) {
        this.kind = 4
        // Construction throws before any key is built when AES-CMAC is not FIPS-compatible here.
        if (!TinkFipsUtil.AlgorithmFipsCompatibility.ALGORITHM_NOT_FIPS.isCompatible()) {
            throw GeneralSecurityException("Cannot use AES-CMAC in FIPS-mode, as BoringCrypto module is not available")
        }
        // A key length that AES does not accept is not rejected here; it surfaces when compute()
        // calls Mac.init.
        this.holder = SecretKeySpec(keyBytes, "AES")
        this.registry = provider
    }

    constructor(context: Context?) {
        // Kind 8 is used by createBackendFactory(); a null registry means the backend map has not
        // been read yet.
        this.kind = 8
        this.registry = null
        this.holder = context
    }

    // Kind 6 (Crashlytics' development-platform check, Unity or Flutter, over a context holder
    // no file declares) is built by no caller and left out.

    override fun a(context: Context?, callback: li.a_2?) {
        // context!! throws NullPointerException on a null context before anything is registered.
        val client: AppSetIdClient = AppSet.getClient(context!!)
        val appSetIdInfo: Task<AppSetIdInfo> = client.appSetIdInfo
        // The listener keeps this holder and the caller's callback, so onComplete can deregister
        // itself and report the result.
        val multiCallbackHolder = MultiCallbackHolder(5, this, callback)
        // The entry is added under the same lock onComplete removes it under, and before the
        // listener is attached, so even an already finished task finds its entry to remove. The
        // list also keeps each pending listener reachable until then.
        synchronized(this.holder!!) { (this.registry as ArrayList<MultiCallbackHolder?>).add(multiCallbackHolder) }
        appSetIdInfo.addOnCompleteListener(multiCallbackHolder)
    }

    override fun onDecodeComplete(bitmapPool: com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool, bitmap: Bitmap?) {
        // Reads the exception the pass-through stream recorded while the decoder consumed it; null
        // means the stream read cleanly.
        val exception = (this.registry as com.bumptech.glide.util.ExceptionPassthroughInputStream).exception
        if (exception != null) {
            if (bitmap != null) {
                // Hands the decoded bitmap back to the pool before throwing, so its memory is
                // reused instead of being lost with the failed decode.
                bitmapPool.put(bitmap)
            }
            throw exception
        }
    }

    override fun onObtainBounds() {
        // The buffered stream's mark limit becomes its buffer size (RecyclableBufferedInputStream.fixMarkLimit).
        (this.holder as com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream).fixMarkLimit()
    }

    /**
     * Resolves a backend name to a new factory instance. The name-to-class map is built from the
     * TransportBackendDiscovery service's manifest metadata on the first call and cached in
     * registry. Later calls, including calls after an empty result, do not query the
     * PackageManager again.
     */
    fun createBackendFactory(affection: String?): CctBackendFactory? {
        var affiliation = this.registry
        if (affiliation == null) {
            var bundle: Bundle?
            val context = this.holder as Context
            bundle = try {
                val packageManager = context.packageManager
                // Each failure path logs and yields a null bundle, which becomes an empty map
                // below rather than an error.
                let foo@{
                    if (packageManager == null) {
                        Log.w("BackendRegistry", "Context has no PackageManager.")
                        return@foo null
                    }
                    val serviceInfo =
                        packageManager.getServiceInfo(
                            ComponentName(context, TransportBackendDiscovery::class.java),
                            PackageManager.GET_META_DATA
                        )
                    if (serviceInfo != null) {
                        return@foo serviceInfo.metaData
                    }
                    Log.w("BackendRegistry", "TransportBackendDiscovery has no service info.")
                    null
                }
            } catch (e: PackageManager.NameNotFoundException) {
                Log.w("BackendRegistry", "Application info not found.")
                null
            }
            val map: Map<String, String>
            if (bundle == null) {
                Log.w(
                    "BackendRegistry",
                    "Could not retrieve metadata, returning empty list of transport backends."
                )
                map = emptyMap()
            } else {
                val hashMap = HashMap<String, String>()
                // For example, the metadata key "backend:com.example.Factory" with the value "cct,
                // legacy" yields cct -> com.example.Factory and legacy -> com.example.Factory.
                // substring(8) strips the eight-character prefix, and non-string values or keys
                // without the prefix are skipped.
                for (key in bundle.keySet()) {
                    val value = bundle[key]
                    if (value is String && key.startsWith("backend:")) {
                        for (entry in value.split(",".toRegex()).dropLastWhile { it.isEmpty() }
                            .toTypedArray()) {
                            val trimmed = entry.trim { it <= ' ' }
                            // Blank entries, such as the gap in "a,,b", are dropped; if two keys
                            // list the same name, the key visited last wins.
                            if (trimmed.isNotEmpty()) {
                                hashMap[trimmed] = key.substring(8)
                            }
                        }
                    }
                }
                map = hashMap
            }
            affiliation = map
            this.registry = affiliation
        }
        // An unknown or null name returns null without attempting reflection.
        val className = (affiliation as Map<*, *>)[affection] as String?
            ?: return null
        return try {
            // The class must be a CctBackendFactory subclass with an accessible no-argument
            // constructor; each reflection failure caught below is logged and becomes null.
            Class.forName(className).asSubclass(CctBackendFactory::class.java).getDeclaredConstructor()
                .newInstance()
        } catch (e: ClassNotFoundException) {
            Log.w("BackendRegistry", "Class $className is not found.", e)
            null
        } catch (e: IllegalAccessException) {
            Log.w("BackendRegistry", "Could not instantiate $className.", e)
            null
        } catch (e: InstantiationException) {
            Log.w("BackendRegistry", "Could not instantiate $className.", e)
            null
        } catch (e: NoSuchMethodException) {
            Log.w("BackendRegistry", "Could not instantiate $className", e)
            null
        } catch (e: InvocationTargetException) {
            Log.w("BackendRegistry", "Could not instantiate $className", e)
            null
        }
    }

    // Kind 3's request-manager lookup (Glide's lifecycle retriever over its package-private
    // LifecycleLifecycle and tree node) is built by no caller and has no public counterpart: left out.

    override fun unregister(callbacks: ComponentCallbacks) {
        // Only kind 1 gets the check-order wiring, and every other kind takes the stores branch,
        // so the callbacks argument must match the kind or the cast throws.
        when (this.kind) {
            1 -> {
                val fragment = callbacks as CheckOrderListFragment
                fragment.injector = (this.registry as MainComponentInjector).buildInjector()
                fragment.abstractFactory = (this.holder as AppComponent).viewModelFactory.get() as AssistedViewModelFactoryProvider
            }
            else -> {
                val fragment = callbacks as StoresFragment
                fragment.injector = (this.registry as SwitchProviderFactory).createFactoryMap()
                fragment.storesAdapter = (this.holder as AppComponent).viewModelFactory.get() as AssistedViewModelFactoryProvider
            }
        }
    }

    /**
     * Computes AES-CMAC over data with a fresh Mac on every call, so no Mac state is shared
     * between calls. The 16-byte tag is returned whole or cut to its first outputLength bytes;
     * outputLength 10, for example, keeps bytes 0..9.
     */
    override fun compute(data: ByteArray, outputLength: Int): ByteArray {
        // CMAC over AES yields 16 bytes, so a longer output cannot be produced.
        if (outputLength > 16) {
            throw InvalidAlgorithmParameterException("outputLength must not be larger than 16")
        }
        val instance = Mac.getInstance("AESCMAC", this.registry as Provider)
        instance.init(this.holder as SecretKeySpec)
        val doFinal = instance.doFinal(data)
        // When the lengths are equal, the Mac's own array is returned without copying.
        return if (outputLength == doFinal.size) {
            doFinal
        } else doFinal.copyOf(outputLength)
    }
}
