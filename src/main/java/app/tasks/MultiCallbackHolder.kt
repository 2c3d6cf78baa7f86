/*
 * Implements several unrelated callback roles on one class, selected by a tag and two untyped
 * slots, first and second, which each role casts to the types it needs. Tag 4 bridges OkHttp's
 * Callback to a Retrofit callback through an OkHttpCall, and tag 5 is the app-set-ID completion
 * listener that TaggedServiceHolder registers and this class deregisters. Tags 1, 2 and others
 * wire injection into three fragment types, and jsonQuoteAll builds tag 6 to carry strings with
 * their encoded forms. Encoding a BitmapDrawable delegates to a BitmapEncoder held in second.
 */
package app.tasks

import android.content.ComponentCallbacks
import android.graphics.drawable.BitmapDrawable
import app.checkorder.CheckOrderListFragment
import app.core.contracts.CallbackUnregistrar
import app.core.net.TaggedServiceHolder
import app.injection.ActivityComponent
import app.injection.AppComponent
import app.injection.AssistedViewModelFactoryProvider
import app.injection.SwitchProviderFactory
import app.injection2.AppInjector
import app.map.StoresMapFragment
import app.store.choose.StoresFragment
import okio.Buffer
import okio.ByteString
import com.google.android.gms.appset.AppSetIdInfo
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import java.io.File
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import com.bumptech.glide.load.EncodeStrategy
import com.bumptech.glide.load.Options as i_2
import com.bumptech.glide.load.ResourceEncoder as l_2
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapEncoder
import com.bumptech.glide.load.resource.bitmap.BitmapResource

class MultiCallbackHolder : CallbackUnregistrar, Callback, OnCompleteListener<AppSetIdInfo>, l_2<BitmapDrawable> {
    /**
     * Only unregister() branches on this value; the other methods assume the slots hold what their
     * constructor stored.
     */
    val tag: Int
    var first: Any? = null
    var second: Any? = null

    constructor(tag: Int, first: Any?, second: Any?) {
        this.tag = tag
        this.first = first
        this.second = second
    }

    constructor() {
        // Both slots are left null, so any role's cast fails until they are assigned.
        this.tag = 0
    }

    override fun unregister(callbacks: ComponentCallbacks) {
        // Tag 1 is the check-order list and tag 2 the stores list. Any other tag, including 0, 4,
        // 5 and 6, is treated as the stores map, so the fragment passed must match the tag.
        when (this.tag) {
            1 -> {
                val fragment = callbacks as CheckOrderListFragment
                fragment.injector = (this.second as ActivityComponent).createInjectorMap()
                fragment.abstractFactory = (this.first as AppComponent).viewModelFactory.get() as AssistedViewModelFactoryProvider
                return
            }

            2 -> {
                val fragment = callbacks as StoresFragment
                fragment.injector = (this.second as SwitchProviderFactory).createFactoryMap()
                fragment.storesAdapter = (this.first as AppComponent).viewModelFactory.get() as AssistedViewModelFactoryProvider
                return
            }

            else -> {
                val fragment = callbacks as StoresMapFragment
                fragment.injector = (this.second as AppInjector).buildServices()
                fragment.viewModelFactory = (this.first as AppComponent).viewModelFactory.get() as AssistedViewModelFactoryProvider
                return
            }
        }
    }

    /**
     * Anything the callback throws is passed to http.RetrofitUtils.throwIfFatal and printed, never rethrown onto the
     * OkHttp callback thread.
     */
    override fun onFailure(call: Call, e: IOException) {
        try {
            // The casts sit inside the try, so a wrong slot type is printed like any other
            // failure.
            val callback = this.first as retrofit2.Callback<Any?>
            val httpCall = this.second as http.OkHttpCall
            callback.onFailure(httpCall, e)
        } catch (e1: Throwable) {
            http.RetrofitUtils.throwIfFatal(e1)
            e1.printStackTrace()
        }
    }

    override fun onResponse(call: Call, response: Response) {
        val parsed: retrofit2.Response<Any?>
        // Unlike in onFailure, these casts sit outside the try blocks.
        val callback = this.first as retrofit2.Callback<Any?>
        val httpCall = this.second as http.OkHttpCall
        try {
            // If parseResponse throws, onFailure receives that throwable instead of an IOException,
            // and onResponse is not called for this response.
            parsed = httpCall.parseResponse(response)
        } catch (e: Throwable) {
            http.RetrofitUtils.throwIfFatal(e)
            try {
                callback.onFailure(httpCall, e)
            } catch (e1: Throwable) {
                http.RetrofitUtils.throwIfFatal(e1)
                e1.printStackTrace()
            }
            return
        }
        try {
            // Reached only after parseResponse succeeded. An exception thrown here is reported but does not
            // also trigger onFailure.
            callback.onResponse(httpCall, parsed)
        } catch (e: Throwable) {
            http.RetrofitUtils.throwIfFatal(e)
            e.printStackTrace()
        }
    }

    override fun encode(o1: Resource<BitmapDrawable>, file: File, options: i_2): Boolean {
        val resource = o1
        // The drawable's bitmap is rewrapped with the pool from first, so BitmapEncoder encodes it
        // as a plain bitmap resource; its boolean result is returned unchanged.
        return (this.second as BitmapEncoder).encode(
            BitmapResource(
                (resource.get() as BitmapDrawable).bitmap,
                this.first as BitmapPool
            ), file, options
        )
    }

    // R8 kept the strategy as its ordinal + 1: 2 is TRANSFORMED.
    override fun getEncodeStrategy(options: i_2): EncodeStrategy {
        // The options argument is ignored.
        return EncodeStrategy.TRANSFORMED
    }

    override fun onComplete(task: Task<AppSetIdInfo>) {
        val serviceHolder = this.first as TaggedServiceHolder
        // The listener removes itself under the same lock a() added it under, and before
        // reporting, so the holder's list drops the entry whether the task succeeded or failed.
        synchronized(serviceHolder.holder!!) { (serviceHolder.registry as ArrayList<MultiCallbackHolder?>).remove(this) }
        val callback = this.second as li.a_2
        if (task.isSuccessful) {
            val appSetIdInfo: AppSetIdInfo = task.result
            val id = appSetIdInfo.id
            // Scopes other than SCOPE_APP and SCOPE_DEVELOPER map to UNKNOWN.
            val scope: Int = task.result.scope
            val idScope: li.b_2
            idScope = if (scope == AppSetIdInfo.SCOPE_APP) {
                li.b_2.APP
            } else if (scope == AppSetIdInfo.SCOPE_DEVELOPER) {
                li.b_2.DEVELOPER
            } else {
                li.b_2.UNKNOWN
            }
            callback.a(id, idScope)
        } else {
            // A cancelled task is also unsuccessful; its exception is null and is passed on as is.
            callback.a(task.exception)
        }
    }

    constructor(
        httpCall: http.OkHttpCall,
        callback: retrofit2.Callback<Any?>
    ) {
        // The parameter order is reversed in the slots: the callback goes to first and the call to
        // second, which is the layout onFailure and onResponse read.
        this.tag = 4
        this.second = httpCall
        this.first = callback
    }

    companion object {
        // Writes every string as a quoted JSON literal, escaping control characters and U+2028/U+2029
        @JvmStatic
        fun jsonQuoteAll(vararg strings: String): MultiCallbackHolder {
            try {
                // One Buffer is shared across all strings; reading each result's full size empties
                // it before the next string.
                val encoded = arrayOfNulls<ByteString>(strings.size)
                val buffer = Buffer()
                for (i in strings.indices) {
                    val value: String = strings[i]
                    // Only characters below 128 are looked up here; a null entry leaves the
                    // character in place, and a non-null entry replaces it.
                    val replacements: Array<String?> = r1.a_2.e
                    buffer.writeByte(34)
                    val length: Int = value.length
                    var last = 0
                    // Unchanged runs are copied in one writeUtf8 call, from last up to the
                    // character being replaced, and then last moves past that character. For a
                    // value with one replaced character at index 3, bytes 0..2 are copied, then
                    // the replacement, and the tail is copied after the loop.
                    for (i2 in 0 until length) {
                        val charAt: Char = value.get(i2)
                        if (charAt.code < 128) {
                            val replacement: String? = replacements[charAt.code]
                            if (replacement == null) {
                                continue
                            }
                            if (last < i2) {
                                buffer.writeUtf8(value, last, i2)
                            }
                            buffer.writeUtf8(replacement)
                            last = i2 + 1
                        } else {
                            if (charAt == '\u2028') {
                                val replacement = "\\u2028"
                                if (last < i2) {
                                    buffer.writeUtf8(value, last, i2)
                                }
                                buffer.writeUtf8(replacement)
                                last = i2 + 1
                            } else if (charAt == '\u2029') {
                                val replacement = "\\u2029"
                                if (last < i2) {
                                    buffer.writeUtf8(value, last, i2)
                                }
                                buffer.writeUtf8(replacement)
                                last = i2 + 1
                            }
                        }
                    }
                    if (last < length) {
                        buffer.writeUtf8(value, last, length)
                    }
                    buffer.writeByte(34)
                    // Drops the opening quote, so each stored form is the escaped text followed
                    // only by the closing quote.
                    buffer.readByte()
                    encoded[i] = buffer.readByteString(buffer.size)
                }
                // first keeps a copy of the input strings, and second holds an okio Options over
                // the encoded forms in the same order.
                return MultiCallbackHolder(6, strings.clone(), okio.Options.of(*encoded.requireNoNulls()))
            } catch (e: IOException) {
                // Buffer operations here work in memory, so any IOException is rethrown as an
                // AssertionError.
                throw AssertionError(e)
            }
        }
    }
}
