/*
 * Gathers independent helpers in one object: compound-drawable setup for a TextView from a params
 * object, a lazily created shared ConversationStore, reflective reads of Android system
 * properties, Lazy factories chosen by thread-safety mode, and conversion of stored network
 * records into report records. The Suppress annotation allows the file to reference the
 * Kotlin-internal UNINITIALIZED_VALUE. Only getInstance keeps state, in
 * ConversationStore.instance; the other helpers depend only on their arguments.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.audio

import android.util.Log
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import kotlin.LazyThreadSafetyMode as LazyMode
import app.core.SynchronizedLazy
import kotlin.UNINITIALIZED_VALUE as Unset
import app.core.UnsafeLazy
import app.core.contracts.CallbackException
import app.db.PerfmonNetworkDataDBEntity
import kotlin.Function0 as Initializer
import app.messages.ConversationStore
import app.perfmon.ClickstreamEvent as PerfmonNetworkRecord
import app.security2.AndroidUtils
import app.widget.VectorTextViewParams
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

object AppUtils {
/**
 * Each icon side resolves on its own: an explicit pixel value wins, then that side's dimension
 * resource, then the shared iconSizeRes, else null. Every present drawable resource is loaded,
 * rendered at that width and height and tinted; an absent resource leaves its slot null. Padding
 * takes the explicit value over the resource and is left unchanged when both are null.
 * contentDescription is always assigned, so null clears it.
 */
fun applyVectorTextParams(view: TextView, vectorTextViewParams: VectorTextViewParams) {
    val iconSizeRes = vectorTextViewParams.iconSizeRes
    val color = vectorTextViewParams.iconTint
    val height_px = vectorTextViewParams.iconHeight ?: (vectorTextViewParams.iconHeightRes?.let {
        view.context.resources.getDimensionPixelSize(it.toInt())
    } ?: iconSizeRes?.let {
        view.context.resources.getDimensionPixelSize(it.toInt())
    })
    val width_px = vectorTextViewParams.iconWidth ?: (vectorTextViewParams.iconWidthRes?.let {
        view.context.resources.getDimensionPixelSize(it.toInt())
    } ?: iconSizeRes?.let {
        view.context.resources.getDimensionPixelSize(it.toInt())
    })
    val drawable = vectorTextViewParams.drawableStartRes?.let { AppCompatResources.getDrawable(view.context, it.toInt()) }?.let {
        AndroidUtils.renderToBitmapDrawable(it, view.context, width_px, height_px).also { rendered -> AndroidUtils.applyTint(rendered, color) }
    }
    val drawable2 = vectorTextViewParams.drawableEndRes?.let { AppCompatResources.getDrawable(view.context, it.toInt()) }?.let {
        AndroidUtils.renderToBitmapDrawable(it, view.context, width_px, height_px).also { rendered -> AndroidUtils.applyTint(rendered, color) }
    }
    val drawable3 = vectorTextViewParams.drawableBottomRes?.let { AppCompatResources.getDrawable(view.context, it.toInt()) }?.let {
        AndroidUtils.renderToBitmapDrawable(it, view.context, width_px, height_px).also { rendered -> AndroidUtils.applyTint(rendered, color) }
    }
    val drawable4 = vectorTextViewParams.drawableTopRes?.let { AppCompatResources.getDrawable(view.context, it.toInt()) }?.let {
        AndroidUtils.renderToBitmapDrawable(it, view.context, width_px, height_px).also { rendered -> AndroidUtils.applyTint(rendered, color) }
    }
    // Start and end drawables swap sides in right-to-left layouts.
    if (vectorTextViewParams.isRtlLayout) {
        // Arguments go in left, top, right, bottom order, so in right-to-left layouts the end
        // drawable is placed on the left.
        view.setCompoundDrawablesWithIntrinsicBounds(drawable2, drawable4, drawable, drawable3)
    } else {
        view.setCompoundDrawablesWithIntrinsicBounds(drawable, drawable4, drawable2, drawable3)
    }
    if (vectorTextViewParams.compoundDrawablePadding != null) {
        view.compoundDrawablePadding = vectorTextViewParams.compoundDrawablePadding.toInt()
    } else if (vectorTextViewParams.compoundDrawablePaddingRes != null) {
        view.compoundDrawablePadding = view.context.resources
            .getDimensionPixelSize(vectorTextViewParams.compoundDrawablePaddingRes.toInt())
    }
    view.contentDescription = vectorTextViewParams.contentDescription
}

/**
 * The first read takes no lock; the second read inside the class lock makes concurrent first
 * callers share the one store created there.
 */
fun getInstance(): ConversationStore =
    ConversationStore.instance ?: synchronized(ConversationStore::class.java) {
        ConversationStore.instance ?: ConversationStore().also { ConversationStore.instance = it }
    }

/**
 * Calls the hidden SystemProperties.get(key, default) by reflection with an empty default. The
 * static method ignores the receiver passed to invoke. Each listed exception is logged with the
 * property name, and the empty value is returned, as it is for a non-String result.
 */
fun getSystemProperty(name: String): String {
    var value = ""
    try {
        val kClass = Class.forName("android.os.SystemProperties")
        val declaredMethod: Method = kClass.getDeclaredMethod("get", String::class.java, String::class.java)
        val result: Any? = declaredMethod.invoke(kClass, name, "")
        if (result is String) {
            value = result
        }
    } catch (unused: NoSuchMethodException) {
        Log.e("PropertyUtil", "An exception occurred while reading string system properties: $name")
    } catch (unused: IllegalAccessException) {
        Log.e("PropertyUtil", "An exception occurred while reading string system properties: $name")
    } catch (unused: IllegalArgumentException) {
        Log.e("PropertyUtil", "An exception occurred while reading string system properties: $name")
    } catch (unused: InvocationTargetException) {
        Log.e("PropertyUtil", "An exception occurred while reading string system properties: $name")
    } catch (unused: ClassCastException) {
        Log.e("PropertyUtil", "An exception occurred while reading string system properties: $name")
    } catch (unused: ClassNotFoundException) {
        Log.e("PropertyUtil", "An exception occurred while reading string system properties: $name")
    }
    return value
}

/**
 * Branches on the LazyThreadSafetyMode ordinal, whose order is SYNCHRONIZED, PUBLICATION, NONE.
 * Ordinal 0 uses the standard lazy, ordinal 1 builds SynchronizedLazy and ordinal 2 builds
 * UnsafeLazy, both with the initializer and the UNINITIALIZED_VALUE marker assigned.
 * CallbackException is thrown only for an ordinal outside 0 to 2.
 */
fun <T> createLazy(mode: LazyMode, initializer: Initializer<T>): Lazy<T> {
    val cachedValue = Unset
    return when (mode.ordinal) {
        0 -> lazy(initializer)
        1 -> {
            val lazy = SynchronizedLazy<T>()
            lazy.initializer = initializer
            lazy.b = cachedValue
            lazy
        }
        2 -> {
            val lazy = UnsafeLazy<T>()
            lazy.initializer = initializer
            lazy.value = cachedValue
            lazy
        }
        else -> throw CallbackException()
    }
}

/**
 * Each element is cast to PerfmonNetworkDataDBEntity, so any other element type throws
 * ClassCastException. Null headers and queries become empty values, device and connection fields
 * are copied after construction, and ownId becomes syntheticId. Empty input returns emptyList
 * without mapping.
 */
fun ArrayList<*>.toNetworkInfoList(): List<PerfmonNetworkRecord> {
    if (this.isEmpty()) return emptyList()
    return map { record ->
        val networkInfo = record as PerfmonNetworkDataDBEntity
        val apmNetworkInfo = PerfmonNetworkRecord(
            networkInfo.client,
            networkInfo.path,
            networkInfo.host,
            networkInfo.requestType,
            networkInfo.responseCode,
            networkInfo.start,
            networkInfo.end,
            networkInfo.exception,
            networkInfo.message,
            networkInfo.comment,
            networkInfo.responseHeaders.orEmpty(),
            networkInfo.queries.orEmpty(),
            networkInfo.requestSize,
            networkInfo.requestTime,
            networkInfo.responseSize,
            networkInfo.responseTime,
            networkInfo.duration,
            networkInfo.connectionTime
        ).apply {
            geoLatitude = networkInfo.geoLatitude
            geoLongitude = networkInfo.geoLongitude
            cellularProvider = networkInfo.cellularProvider
            batteryLevel = networkInfo.batteryLevel
            connectionType = networkInfo.connectionType
            internalIP = networkInfo.internalIP
            wifiName = networkInfo.wifiName
            vpn = networkInfo.vpn
            internet = networkInfo.internet
            foreground = networkInfo.foreground
            diskFree = networkInfo.diskFree
            ramFree = networkInfo.ramFree
            cpuUsed = networkInfo.cpuUsed
            syntheticId = networkInfo.ownId
        }
        apmNetworkInfo
    }
}

/**
 * Delegates to the standard lazy, which uses the synchronized mode by default.
 */
fun <T> newSafeLazy(initializer: Initializer<T>): Lazy<T> = lazy(initializer)
}
