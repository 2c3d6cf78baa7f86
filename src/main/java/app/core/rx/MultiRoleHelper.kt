/*
 * Holds two untyped slots, primary and secondary, whose meaning is set by the constructor used;
 * each method casts them to what it needs, so a method meant for another setup can fail at the
 * cast. With kind 4, primary is the sentinel node of a circular doubly linked ring and secondary
 * maps each key to its node and value list; addEntry, unlinkEntry and evictOldest keep ring and
 * map in step, and toString walks the ring. Other methods read the slots as two Prf instances, an
 * auth state and verifier, a marker file location, a locked class-keyed cache, injection
 * components, or a delegated value and its change action.
 */
package app.core.rx

import ui.view.ViewAction
import android.content.ComponentCallbacks
import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.collection.ArrayMap
import auth.AuthRedirectResult
import app.core.contracts.CallbackUnregistrar
import app.injection.AppComponent
import app.injection.MainComponentInjector as ApplicationComponent
import app.injection.AssistedViewModelFactoryProvider as ViewModelFactory
import com.google.crypto.tink.prf.Prf
import java.io.File
import java.io.IOException
import java.security.GeneralSecurityException
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.atomic.AtomicReference
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import app.pin.render.CheckOrderMapFragment
import strings.StringUtils2

class MultiRoleHelper : CallbackUnregistrar, Prf, ReadOnlyProperty<Any?, Any?> {

    var primary: Any? = null
    var secondary: Any? = null
    val kind : Int

    constructor(kind: Int, primary: Any?, secondary: Any?) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
    }

    constructor(context: Context) {
        kind = 0
        secondary = context
        primary = ArrayList<Any?>()
    }

    // 5
    constructor(
        value: Any?,

        setValue : ViewAction) : this(5, setValue, value)

    // Kind 4 sets up the linked map, kind 7 sets up nothing, any other kind sets up a keyed cache.
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            4 -> {
                primary = o6.c(null)
                secondary = HashMap<Any?, Any?>()
            }
            7 -> {
            }
            else -> {

                primary = AtomicReference<Any?>()

                secondary = ArrayMap<Any?, Any?>()
            }
        }
    }

    @Throws(GeneralSecurityException::class)
    override fun compute(data: ByteArray, i: Int): ByteArray {
        // Inputs of up to 64 bytes go to primary's Prf and longer ones to secondary's, so a
        // 64-byte input uses primary and a 65-byte input uses secondary.
        return if (data.size <= 0x40) {
            (primary as Prf).compute(data, i)
        } else {
            (secondary as Prf).compute(data, i)
        }
    }

    // net authorization
    fun parseAuthRedirect(intent: Intent): AuthRedirectResult {
        val result = AuthRedirectResult()
        // With no data URI, the empty result returns early and the stored state and verifier are
        // kept.
        intent.data ?: return result
        val state = intent.data!!.getQueryParameter("state")
        // Success needs a code parameter and a returned state that StringUtils2.areEqual matches
        // to primary.
        val success = intent.data != null &&
                intent.data!!.getQueryParameter("code") != null &&
                StringUtils2.areEqual(primary as String?, state, false)
        result.success = success
        if (success) {
            result.state = state
            result.codeVerifier = secondary as String?
            result.code = intent.data!!.getQueryParameter("code")
        } else {
            // The error is picked in order: the redirect's own error parameter, then invalid_state
            // on a state mismatch, else internal_error, which means the state matched but code was
            // missing.
            result.error = if (intent.data!!.getQueryParameter("error") != null) {
                intent.data!!.getQueryParameter("error")
            } else if (!StringUtils2.areEqual(primary as String?, intent.data!!.getQueryParameter("state"), false)) {
                "invalid_state"
            } else {
                "internal_error"
            }
            result.errorCode = intent.data!!.getQueryParameter("error_code")
        }
        // Clearing both slots limits the stored state and verifier to one parsed redirect.
        primary = null
        secondary = null
        return result
    }

    fun createMarkerFile() {
        val name = primary as String
        try {
            val store = secondary as za.b_2
            // The file goes in the directory held in the store's b field; createNewFile leaves an
            // existing file as it is, and an IOException is only logged.
            File(store.b, name).createNewFile()
        } catch (e: IOException) {
            Log.e("FirebaseCrashlytics", "Error creating marker: $name", e)
        }
    }

    // 4
    fun unlinkEntry(key: o6.h_2): Any? {
        val entries = secondary as HashMap<o6.h_2, o6.c>
        var entry = entries[key]
        if (entry == null) {
            entry = o6.c(key)
            entries[key] = entry
        } else {
            key.a()
        }
        // Unhooks the node from its neighbours, then relinks it right after the sentinel, at the
        // opposite end from where addEntry splices in new nodes.
        entry.d.c = entry.c
        entry.c.d = entry.d
        entry.d = primary as o6.c
        entry.c = (primary as o6.c).c
        entry.c.d = entry
        entry.d.c = entry
        val items = entry.b
        if (items != null && items.size > 0) {
            return items.removeAt(items.size - 1)
        }
        return null
    }

    fun putEntries(firstClass: Class<*>, secondClass: Class<*>, thirdClass: Class<*>?, list: List<*>?) {
        // Locking on the map itself keeps writers from interleaving; a repeated class triple
        // replaces the stored list.
        synchronized (secondary as ArrayMap<Any?, Any?>) {
            ((secondary as ArrayMap<Any?, Any?>)).put(com.bumptech.glide.util.MultiClassKey(firstClass, secondClass, thirdClass), list)
        }
    }

    /**
     * Sets the fragment's injector from secondary and its abstractFactory from primary's view
     * model factory; callbacks must be a CheckOrderMapFragment.
     */
    override fun unregister(callbacks: ComponentCallbacks) {
        (callbacks as CheckOrderMapFragment).injector = (secondary as ApplicationComponent).buildInjector()
        (callbacks as CheckOrderMapFragment).abstractFactory = (primary as AppComponent).viewModelFactory.get() as ViewModelFactory
    }

    // 4
    fun addEntry(key: o6.h_2, value: Any?) {
        val entries = secondary as HashMap<o6.h_2, o6.c>
        var entry = entries[key]
        if (entry == null) {
            entry = o6.c(key)
            entry.d = entry
            entry.d = (primary as o6.c).d
            entry.c = primary as o6.c
            (primary as o6.c).d = entry
            entry.d.c = entry
            entries[key] = entry
        } else {
            key.a()
        }
        if (entry.b == null) {
            entry.b = ArrayList()
        }
        entry.b!!.add(value)
    }

    override fun getValue(thisRef: Any?, property: KProperty<*>): Any? {
        return secondary
    }

    // 4
    fun evictOldest(): Any? {
        // Walks from the node before the sentinel toward the front and returns the first popped
        // value that is not null.
        var walker = (primary as o6.c).d
        while (walker != primary) {
            val rawKey = walker.a
            val items = walker.b
            var result : Any? = null
            if (items != null && items.size > 0) {
                result = items.removeAt(items.size - 1)
            }
            if (result != null) {
                return result
            }
            // A node with nothing to return is unlinked and dropped from the map; its own links
            // stay set, so walker.d still leads onward.
            walker.d.c = walker.c
            walker.c.d = walker.d
            walker = walker.d
            (secondary as HashMap<Any?, Any?>).remove(rawKey)
            (rawKey as o6.h_2).a()
        }
        return null
    }

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: Any?) {
        // A write equal to the current value is ignored, so the ViewAction in primary runs only on
        // a real change.
        if (secondary != value) {
            secondary = value
            (primary as ViewAction).invoke()
        }
    }

    override fun toString(): String {
        return if (kind != 4) {
            super.toString()
        } else {
            // Prints the nodes from front to back as {key:count}, so two nodes give
            // GroupedLinkedMap( {k1:2}, {k2:0} ) once the trailing comma and space are cut.
            val sb = java.lang.StringBuilder("GroupedLinkedMap( ")
            var nonEmpty = false
            var p = (primary as o6.c).c
            while (p != primary) {
                nonEmpty = true
                sb.append('{')
                sb.append(p.a)
                sb.append(':')
                sb.append(p.b?.size ?: 0)
                sb.append("}, ")
                p = p.c
            }
            if (nonEmpty)
                sb.delete(sb.length - 2, sb.length)
            sb.append(" )")
            sb.toString()
        }
    }

}
