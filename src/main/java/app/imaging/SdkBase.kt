/*
 * Defines an abstract TemporalAccessor that answers no zone, chronology or precision queries and
 * bounds field reads by each field's range. isSupported, getLong and getComponent are left to
 * subclasses. The companion adds unrelated static helpers: storing a per-conversation draft entry,
 * and HKDF key derivation on a named MAC. It also provides a lazily created lifecycle tracker
 * registered with the running Application, and a lookup that walks from a fragment up to the
 * nearest injector owner.
 */
package app.imaging

import android.app.Activity
import android.app.Application
import android.util.Log
import app.core.contracts.HasAndroidInjector
import androidx.fragment.app.Fragment
import app.continuations2.DispatchersHolder
import app.audio.DescriptorFactory
import app.prefs.CollectionUtils
import app.lifecycle.AppContainer
import app.data2.CartSyncJob
import com.google.crypto.tink.subtle.EngineFactory
import java.security.GeneralSecurityException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import javax.crypto.Mac
import javax.crypto.NoSuchPaddingException
import javax.crypto.spec.SecretKeySpec
import org.threeten.bp.temporal.ChronoField
import org.threeten.bp.temporal.TemporalAccessor
import org.threeten.bp.temporal.TemporalField
import org.threeten.bp.temporal.TemporalQueries
import org.threeten.bp.temporal.TemporalQuery
import org.threeten.bp.temporal.UnsupportedTemporalTypeException
import org.threeten.bp.temporal.ValueRange

abstract class SdkBase() : TemporalAccessor {

    constructor(variant: Int) : this()

    abstract fun getComponent(): CartSyncJob

    /**
     * Zone, chronology and precision resolve to null because the accessor carries none of them.
     * Any other query receives this object through queryFrom.
     */
    override fun <R> query(query: TemporalQuery<R>): R? {
        return if (query === TemporalQueries.zoneId() || query === TemporalQueries.chronology() ||
            query === TemporalQueries.precision()) {
            null
        } else {
            query.queryFrom(this)
        }
    }

    override fun get(field: TemporalField): Int {
        // range() first rejects unsupported ChronoFields. checkValidIntValue then throws if
        // getLong's value falls outside that range or outside Int.
        return range(field).checkValidIntValue(getLong(field), field)
    }

    override fun range(field: TemporalField): ValueRange {
        if (field is ChronoField) {
            if (!isSupported(field)) {
                throw UnsupportedTemporalTypeException("Unsupported field: $field")
            }
            return field.range()
        }
        // Fields outside ChronoField compute their own range against this accessor.
        return field.rangeRefinedBy(this)
    }

    companion object {

        fun saveDraft(conversationId: String) {
            // Throws unless AppContainer has been initialized, and the !! below also requires its
            // context to be set.
            val messageManager = if (AppContainer.isInit()) AppContainer.instance
                else throw IllegalStateException("CarrotSDK is not initialized. Call CarrotSDK.setup(...) first.")
            val context = messageManager.context!!
            // The key embeds conversationId, so each conversation has its own stored entry.
            val key = "draft_message_for_$conversationId"
            CollectionUtils.putString(context, key, "")
        }

        // HKDF: extracts a pseudo-random key from ikm and salt, then expands it with info to size bytes.
        @Throws(InvalidKeyException::class, NoSuchAlgorithmException::class, NoSuchPaddingException::class)
        fun hkdfExpand(hash: String, ikm: ByteArray, salt: ByteArray, info: ByteArray, size: Int): ByteArray {
            val mac = EngineFactory.MAC.getInstance(hash) as Mac
            // The counter is written as one byte, so at most 255 rounds of macLength bytes can be
            // produced. With a 32-byte MAC, for example, the cap is 8160 bytes.
            if (size > 255 * mac.macLength) {
                throw GeneralSecurityException("size too large")
            }
            if (salt.isEmpty()) {
                mac.init(SecretKeySpec(ByteArray(mac.macLength), hash))
            } else {
                mac.init(SecretKeySpec(salt, hash))
            }
            val pseudoRandomKey = mac.doFinal(ikm)
            val hkdf = ByteArray(size)
            mac.init(SecretKeySpec(pseudoRandomKey, hash))

            var remainingBytes = size
            var ctr = 1
            var hashRound = ByteArray(0)
            while (true) {
                // Each round MACs the previous output, info and the counter. With a 32-byte MAC
                // and size 40, round 1 fills bytes 0-31; round 2 reaches 64 ≥ 40 and copies only
                // the remaining 8 bytes to offset 32.
                mac.update(hashRound)
                mac.update(info)
                mac.update(ctr.toByte())
                hashRound = mac.doFinal()
                // On the last round, remainingBytes is what is still missing. Size 0 ends after
                // one round with nothing copied.
                if (hashRound.size + (ctr - 1) * mac.macLength >= size) {
                    System.arraycopy(hashRound, 0, hkdf, (ctr - 1) * mac.macLength, remainingBytes)
                    break
                }
                System.arraycopy(hashRound, 0, hkdf, (ctr - 1) * mac.macLength, hashRound.size)
                ctr++
                remainingBytes -= hashRound.size
            }
            return hkdf
        }

        fun getLifecycleTracker(): DispatchersHolder {
            // The instance is set before registering, so a failed registration is logged once and
            // never retried by later calls.
            if (DispatchersHolder.instance == null) {
                DispatchersHolder.instance = DispatchersHolder()
                try {
                    // ActivityThread.currentApplication is reached by reflection to get the
                    // running Application without a Context. A thrown exception is logged, and a
                    // result that is not an Application is skipped.
                    val app = Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null)
                    if (app is Application) {
                        app.registerActivityLifecycleCallbacks(DispatchersHolder.callbacks)
                    }
                } catch (e: Exception) {
                    DescriptorFactory.logMessage("LIFE STYLE", "REG ERROR: $e")
                }
            }
            return DispatchersHolder.instance!!
        }

        fun injectFragment(fragment: Fragment) {
            var injectorOwner: HasAndroidInjector? = null
            var parentFragment = fragment
            // The nearest ancestor fragment that is a HasAndroidInjector wins; otherwise the activity is
            // tried, then its application. The fragment must be attached to an activity.
            while (true) {
                parentFragment = parentFragment.parentFragment ?: break
                if (parentFragment is HasAndroidInjector) {
                    injectorOwner = parentFragment
                    break
                }
            }
            if (injectorOwner == null) {
                val activity: Activity? = fragment.activity
                injectorOwner = when {
                    activity is HasAndroidInjector -> activity
                    // If no parent fragment qualified, a missing activity fails here with a
                    // NullPointerException.
                    activity!!.application is HasAndroidInjector -> activity.application as HasAndroidInjector
                    else -> throw IllegalArgumentException(
                        "No injector was found for " + fragment.javaClass.canonicalName
                    )
                }
            }
            // The lookup result is logged only when debug logging is enabled for this tag.
            if (Log.isLoggable("dagger.android.support", Log.DEBUG)) {
                Log.d("dagger.android.support", "An injector for " + fragment.javaClass.canonicalName +
                        " was found in " + injectorOwner!!.javaClass.canonicalName)
            }
            injectorOwner!!.androidInjector().unregister(fragment)
        }
    }
}
