/*
 * One class serves many unrelated callback and factory roles. Each instance holds a fixed kind
 * number and one untyped target, and every role method casts target to the type that role needs,
 * so calling a method on an instance built for another role fails at the cast. The constructors
 * decide what target is: a copied byte array, a Glide URL cache, a flag, a bounded event queue,
 * shared preferences with a restore check, or a context holder. Role methods then forward to
 * target: cell data becomes a query string, image and serializer calls go to their caches and
 * builders, analytics events become crash breadcrumbs, location requests reach a native provider
 * with a reflective fallback, and sent performance beans are deleted before upload.
 * registerBreadcrumbHandler overwrites target, so it must run before onEvent can record anything.
 */
package app.device

import analytics.AnalyticsEventReceiver
import android.content.Context
import android.content.SharedPreferences
import android.content.res.AssetManager
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import androidx.core.content.ContextCompat
import bitmaps.BitmapUtils
import breadcrumbs.BreadcrumbSource
import cellcache.CellCache
import cellscan.CellScanCallback
import coil.memory.MemoryCache
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.data.StreamAssetPathFetcher
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.stream.HttpGlideUrlLoader
import java.io.InputStream
import com.google.android.gms.tasks.Task
import com.huawei.hms.location.LocationRequest
import com.huawei.hms.location.entity.activity.ActivityRecognitionResult
import com.huawei.location.base.activity.callback.ARCallback
import metrica.CellularNetworkInfo
import metrica.CellInfoSource as Zj
import metrica.CellInfoListener as ak_2
import config.ConfigManager
import contextholder.ContextHolder
import crashlytics.BreadcrumbHandler
import crashlytics.CrashlyticsController
import crashlytics.CrashlyticsUtils
import crashlytics.LogWriteTask
import crashlytics.UncaughtExceptionTask
import logging.LocationLog
import imagepainter.ImagePainter
import imagepainter.LoadingState
import coil.target.Target as ImageTarget
import java.io.File
import java.io.IOException
import java.lang.reflect.InvocationTargetException
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeoutException
import java.util.concurrent.atomic.AtomicBoolean
import java.util.regex.Pattern
import memorycache.StrongMemoryCache
import com.bumptech.glide.load.model.AssetUriLoader.AssetFetcherFactory
import com.bumptech.glide.load.model.AssetUriLoader
import com.bumptech.glide.load.model.ModelCache
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import nativelocation.NativeLocationListener
import nativeprovider.NativeNetworkProvider
import nlp.NlpRequest
import org.json.JSONException
import org.json.JSONObject
import patterns.PatternCache
import perfmon.PerfmonBeanListener
import network.PerfmonRequestBean as PerfmonBean
import app.injection2.PerfmonDao
import perfmondao.PerfmonEventDao
import perfmondao.deleteNetworkEvents
import perfmondao.deleteTimingEvents
import app.clickstream.db.ClickstreamDbGateway
import app.crypto2.ComponentContainer
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KClass
import kotlin.reflect.KProperty
import requestcache.RequestCache
import app.timer.DeviceInfoScheduler
import sdm.SdmSupportManager
import sequence.SequencedItem
import sequencecounter.SequenceCounter
import kotlinx.serialization.KSerializer
import serialmodule.ArglessProvider
import serialmodule.SerializersModuleBuilder
import serialmodule.SerializersModuleCollector
import serialmodule.TypeArgumentsProvider
import settings.SettingsProvider
import app.network.AnalyticsRequestImpl
import app.network.NetworkGateway
import app.network.SendResultTask
import valuesource.ValueSupplier
import weakcache.WeakMemoryCache
import wifiandcell.WifiAndCellCollector

class TaggedDelegate : CellScanCallback, PerfmonBeanListener, ImageTarget, ReadOnlyProperty<Any?, Any>, ModelLoaderFactory<Any, InputStream>,
    AssetFetcherFactory<InputStream>, SerializersModuleCollector, BreadcrumbSource, AnalyticsEventReceiver, ak_2,
    ARCallback, StrongMemoryCache {

    /**
     * Fixed at construction; it selects what the single-argument constructor builds and which
     * branch build and toString take.
     */
    @JvmField
    val kind: Int

    /**
     * The one object every role method casts and forwards to; its type depends on the constructor
     * used, and registerBreadcrumbHandler can replace it later.
     */
    @JvmField
    var target: Any? = null

    /**
     * Leaves target null, so getValue throws until something sets it, and toString for kind 14
     * reports the value as not initialized.
     */
    constructor(kind: Int, unused: Boolean) {
        this.kind = kind
    }

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * Keeps a private copy under kind 7, so later writes to the caller's array do not reach this
     * instance.
     */
    constructor(bytes: ByteArray) {
        kind = 7
        val length = bytes.size
        val copy = ByteArray(length)
        target = copy
        System.arraycopy(bytes, 0, copy, 0, length)
    }

    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            // Kind 17 holds a Glide URL model cache sized 500.
            17 -> target = ModelCache<GlideUrl, GlideUrl>(500L)
            // Kind 20 nests a kind 17 instance so that the default branch of build finds the cache
            // one level down.
            20 -> target = TaggedDelegate(17)
            // Kind 27 holds a flag that starts false; any other kind, including 0, gets a queue of
            // capacity 512, which addEvent trims and toString prints for kind 0.
            27 -> target = AtomicBoolean(false)
            else -> target = LinkedBlockingQueue<Any>(512)
        }
    }

    constructor(context: Context, kind: Int) {
        this.kind = kind
        when (kind) {
            // Kind 26 keeps the preferences and uses a marker file to detect a restore from
            // backup.
            26 -> {
                val sharedPreferences = context.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE)
                target = sharedPreferences
                // Files in the no-backup directory are left out of backups, so after a restore the
                // marker is missing while the restored preferences are present.
                val noBackupFilesDir = ContextCompat.getNoBackupFilesDir(context)
                val file = File(noBackupFilesDir, "com.google.android.gms.appid-no-backup")
                if (!file.exists()) {
                    try {
                        // A freshly created marker file with existing preferences means the app was restored
                        if (file.createNewFile()) {
                            // The read takes this instance's monitor, the same lock the
                            // synchronized clearPreferences uses.
                            val empty: Boolean = synchronized(this) {
                                sharedPreferences.all.isEmpty()
                            }
                            if (!empty) {
                                Log.i("FirebaseMessaging", "App restored, clearing state")
                                clearPreferences()
                            }
                        }
                    } catch (e: IOException) {
                        // Failing to create the marker only logs at debug level; the preferences
                        // are kept, and because the file still does not exist the check runs again
                        // on the next construction.
                        if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
                            Log.d("FirebaseMessaging", "Error creating file in no backup dir: " + e.message)
                        }
                    }
                }
            }
            else -> {
                // Every kind other than 26 holds a ContextHolder built from the context.
                val holder = ContextHolder(context, 3, false)
                target = holder
            }
        }
    }

    /**
     * Builds key=value pairs joined by & from the cell info and stores the string on the
     * CellularNetworkInfo target. When the source yields no cell info, the target is left
     * unchanged.
     */
    override fun a(zj: Zj) {
        val cellInfo = zj.b()
        if (cellInfo != null) {
            val networkType = cellInfo.m()
            val operatorName = cellInfo.n()
            val operatorId = cellInfo.l()
            val countryCode = cellInfo.k()
            val cellId = cellInfo.b()
            val lac = cellInfo.e()
            val signalStrength = cellInfo.p()
            // A HashMap has no fixed iteration order, so the key order in the output can differ
            // from the order of the puts below.
            val map = HashMap<String, String?>()
            map["network_type"] = networkType
            map["operator_name"] = operatorName
            map["country_code"] = if (countryCode != null) countryCode.toString() else null
            map["operator_id"] = if (operatorId != null) operatorId.toString() else null
            map["cell_id"] = if (cellId != null) cellId.toString() else null
            map["lac"] = if (lac != null) lac.toString() else null
            map["signal_strength"] = if (signalStrength != null) signalStrength.toString() else null
            val builder = StringBuilder()
            // The separator starts empty and becomes & only after the first kept pair. For
            // example, network_type LTE and lac 5 with every other value null give
            // network_type=LTE&lac=5, in either order.
            var separator = ""
            for (entry in map.entries) {
                val value = entry.value
                if (!TextUtils.isEmpty(value)) {
                    builder.append(separator)
                    builder.append(entry.key)
                    builder.append("=")
                    builder.append(value)
                    separator = "&"
                }
            }
            (target as CellularNetworkInfo).a = builder.toString()
        }
    }

    override fun onCellScanResult(list: List<*>?) {
        val collector = target as WifiAndCellCollector
        // A non-empty result refreshes the shared cell cache and ends the scan. A null or empty
        // result only logs, and cellScanning keeps its current value.
        if (list != null && !list.isEmpty()) {
            LocationLog.info("WifiAndCell", "cell scan success, result size is " + list.size)
            CellCache.getInstance().update(collector.buildCellInfo(list))
            collector.cellScanning = false
            return
        }
        LocationLog.error("WifiAndCell", "cellInfoList is empty")
    }

    /**
     * Passes the bitmap's allocation size along to the weak cache, so nothing is held here; get
     * below returns null for every key.
     */
    override fun set(key: MemoryCache.Key, bitmap: Bitmap, extras: Map<*, *>) {
        (target as WeakMemoryCache).set(key, bitmap, extras, BitmapUtils.allocationByteCount(bitmap))
    }

    override fun onError(drawable: Drawable?) {}

    /**
     * Publishes a loading state that carries the placeholder converted to a painter, or no painter
     * when the placeholder is null.
     */
    override fun onStart(drawable: Drawable?) {
        val painter = target as ImagePainter
        painter.updateState(LoadingState(if (drawable != null) painter.toPainter(drawable) else null))
    }

    /**
     * Each serializer registration forwards to the SerializersModuleBuilder target with the
     * trailing flag set to true.
     */
    override fun polymorphic(baseClass: KClass<*>, actualClass: KClass<*>, serializer: KSerializer<*>) {
        (target as SerializersModuleBuilder).registerPolymorphicSerializer(baseClass, actualClass, serializer, true)
    }

    /**
     * Replaces target with the handler, which onEvent then reads; a null handler makes onEvent
     * drop every event.
     */
    override fun registerBreadcrumbHandler(handler: BreadcrumbHandler?) {
        this.target = handler
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs", null)
        }
    }

    /**
     * Works as a not-null delegate: it returns target once set and throws IllegalStateException
     * naming the property while target is null.
     */
    override fun getValue(thisRef: Any?, property: KProperty<*>): Any {
        val value = this.target
            ?: throw IllegalStateException("Property " + property.name + " should be initialized before get.")
        return value
    }

    override fun polymorphicDefaultSerializer(baseClass: KClass<*>, defaultSerializerProvider: (Any?) -> Any?) {
        (target as SerializersModuleBuilder).registerDefaultPolymorphicSerializer(baseClass, defaultSerializerProvider, true)
    }

    @Suppress("UNCHECKED_CAST")
    override fun build(factory: MultiModelLoaderFactory): ModelLoader<Any, InputStream> {
        // Kind 16 expects an AssetManager target. Every other kind expects a `TaggedDelegate`
        // target, whose own target is the URL cache.
        when (kind) {
            // The asset loader gets this instance as its fetcher factory, so asset paths are
            // opened through buildFetcher.
            16 -> return AssetUriLoader(target as AssetManager, this) as ModelLoader<Any, InputStream>
            else -> return HttpGlideUrlLoader((target as TaggedDelegate).target as ModelCache<GlideUrl, GlideUrl>) as ModelLoader<Any, InputStream>
        }
    }

    override fun teardown() {}

    override fun polymorphicDefaultDeserializer(baseClass: KClass<*>, defaultDeserializerProvider: (Any?) -> Any?) {
        (target as SerializersModuleBuilder).registerDefaultPolymorphicDeserializer(baseClass, defaultDeserializerProvider, true)
    }

    override fun onSuccess(drawable: Drawable) {}

    override fun get(key: MemoryCache.Key): MemoryCache.Value? {
        return null
    }

    override fun buildFetcher(manager: AssetManager, path: String): DataFetcher<InputStream> {
        return StreamAssetPathFetcher(manager, path)
    }

    override fun contextual(kClass: KClass<*>, serializer: KSerializer<*>) {
        (target as SerializersModuleBuilder).registerSerializer(kClass, ArglessProvider(serializer), true)
    }

    /**
     * Takes the most probable activity's type. When the stored type is 2 and a second activity is
     * listed, the second entry's type is used instead, provided the first entry was not null. A
     * null or empty result changes nothing.
     */
    override fun onActivityRecognition(result: ActivityRecognitionResult?) {
        val manager = target as SdmSupportManager
        LocationLog.info("SDMSupportManager", "onActivityRecognition")
        if (result != null && result.probableActivities != null && result.probableActivities.size > 0) {
            val activity = result.probableActivities[0]
            if (activity != null) {
                manager.activityType = activity.type
            }
            if (manager.activityType == 2 && result.probableActivities.size > 1) {
                val nextActivity = result.probableActivities[1]
                if (activity != null) {
                    manager.activityType = nextActivity.type
                }
            }
        }
    }

    override fun onEvent(name: String, params: Bundle) {
        val handler = this.target as BreadcrumbHandler?
        if (handler != null) {
            try {
                // The breadcrumb is the $A$: prefix followed by the JSON from serializeEvent. For
                // example, event open with one parameter id=1 gives the prefix followed by an
                // object with a name of open and parameters holding id.
                val breadcrumb = "\$A\$:" + serializeEvent(name, params)
                val core = handler.core
                // The timestamp is relative to the core's start time, not wall-clock time.
                val timestamp = System.currentTimeMillis() - core.startTime
                val controller = core.controller
                // The write is queued on the controller's background worker, so onEvent does not
                // wait for it.
                controller.backgroundWorker.submit(LogWriteTask(controller, timestamp, breadcrumb))
                return
            } catch (e: JSONException) {
                // A serialization failure drops the event after a warning.
                Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", null)
                return
            }
        }
    }

    override fun contextual(kClass: KClass<*>, provider: (List<KSerializer<*>>) -> KSerializer<*>) {
        (target as SerializersModuleBuilder).registerSerializer(kClass, TypeArgumentsProvider(provider), true)
    }

    /**
     * Validates the request, then asks the native provider for updates while holding the
     * provider's lock. If the reflective path fails, it falls back to a plain update request.
     */
    fun requestLocation(nlpRequest: NlpRequest) {
        if (nlpRequest.request == null) {
            LocationLog.info("NLPProvider", "locationRequest is invalid")
            return
        }
        LocationLog.info("NLPProvider", "requestLocation, LocationRequest is " + nlpRequest.request.locationRequest.toString())
        val provider = this.target as NativeNetworkProvider
        val updatesRequest = nlpRequest.request
        val listener = nlpRequest.listener
        synchronized(provider) {
            if (updatesRequest == null || listener == null) {
                LocationLog.error("NativeNetworkProvider", "requestLocationFromNative, illegal argument")
                return
            }
            val locationRequest: LocationRequest? = updatesRequest.locationRequest
            if (locationRequest != null) {
                // Only the five listed priorities map to the network provider. Any other priority
                // gives an empty name, and the method returns without requesting anything.
                val priority = locationRequest.priority
                val providerName = if (priority != 100 && priority != 102 && priority != 104 && priority != 300 && priority != 400)
                    "" else "network"
                if (TextUtils.isEmpty(providerName)) {
                    return
                }
                val interval = Math.min(locationRequest.interval, Long.MAX_VALUE)
                val displacement = Math.min(locationRequest.smallestDisplacement, Float.MAX_VALUE)
                var fallbackMessage = "requestLocationByNative ClassNotFoundException"
                var errorMessage = "requestLocationByNative SecurityException"
                // Reflection failures fall back to the plain location manager request; other failures only log
                var fallBack = true
                try {
                    // A successful native request returns at once, skipping both logging paths.
                    provider.requestLocationByNative(listener, locationRequest, providerName, interval, displacement)
                    return
                } catch (e: ClassNotFoundException) {
                } catch (e: IllegalAccessException) {
                    fallbackMessage = "requestLocationByNative IllegalAccessException"
                } catch (e: InstantiationException) {
                    fallbackMessage = "requestLocationByNative InstantiationException"
                } catch (e: NoSuchMethodException) {
                    fallbackMessage = "requestLocationByNative NoSuchMethodException"
                } catch (e: InvocationTargetException) {
                    fallbackMessage = "requestLocationByNative InvocationTargetException"
                } catch (e: SecurityException) {
                    fallBack = false
                } catch (e: Exception) {
                    errorMessage = "requestLocationByNative other exception"
                    fallBack = false
                }
                if (!fallBack) {
                    LocationLog.error("NativeNetworkProvider", errorMessage)
                    return
                }
                LocationLog.error("NativeNetworkProvider", fallbackMessage)
                // The fallback reuses the provider name, interval, displacement and listener of
                // the native attempt.
                provider.requestLocationUpdates(providerName, interval, displacement, listener)
                return
            }
            // Reached when the update request carries no inner LocationRequest.
            LocationLog.error("NativeNetworkProvider", "requestLocationFromNative, illegal argument")
        }
    }

    /**
     * Holds the same monitor as the kind 26 constructor's read. commit writes synchronously before
     * returning.
     */
    @Synchronized
    fun clearPreferences() {
        (target as SharedPreferences).edit().clear().commit()
    }

    override fun readyToSendPerfmonBean(bean: PerfmonBean?) {
        // The sender is the perfmon mediator AnalyticsComponents builds: its storage, uploader and
        // scheduler sit in PerfmonDao's first, second and fourth fields.
        val sender = this.target as PerfmonDao
        // Only a non-empty bean triggers work here. Its network and timing events are deleted from
        // local storage first, and then the bean is uploaded.
        if (bean != null && bean.isNotEmpty()) {
            val storage = sender.database as ComponentContainer
            val networkIds: List<Long>? = bean.networkIds
            val timingEventIds: List<Long>? = bean.timingEventIds
            val dao = storage.storage as PerfmonEventDao
            if (networkIds != null && !networkIds.isEmpty()) {
                dao.deleteNetworkEvents(networkIds)
            }
            if (timingEventIds != null && !timingEventIds.isEmpty()) {
                dao.deleteTimingEvents(timingEventIds)
            }
            val uploader = sender.deleteTimingPointsStatement as NetworkGateway
            val config = uploader.settings
            val customUrl = config.monitorUrl
            // With an empty monitor URL, the base URL is used with /metrics/ replaced by
            // /android/monitor/, so a base ending in /metrics/ ends in /android/monitor/.
            val request = AnalyticsRequestImpl(
                if (customUrl.length == 0) config.baseUrl.replace("/metrics/", "/android/monitor/") else customUrl,
                bean
            )
            // Sending runs on the uploader's executor, so this callback does not wait for the
            // network.
            uploader.executor.execute(SendResultTask(uploader, request, 0))
        }
        // The follow-up task is scheduled on every call, including when the bean is null or empty.
        val scheduler = sender.clearTimingEventsStatement as DeviceInfoScheduler
        val task = TaskRunnable(sender, 3)
        scheduler.schedule(task, 6)
    }

    fun createSequenced(): SequencedItem {
        // Pairs the supplier's current value with the number taken from the shared
        // SequenceCounter, which each call advances.
        return SequencedItem((target as ValueSupplier).get(), SequenceCounter.counter.getAndIncrement())
    }

    fun deleteEvents(ids: List<*>) {
        // The list is cast without a check, so its elements must be Long for the DAO call to work.
        @Suppress("UNCHECKED_CAST")
        ((target as ClickstreamDbGateway).storage.quaternary as PerfmonDao).deleteNetworkByIds(ids as List<Long>)
    }

    /**
     * The event-delivery listener's success (SendResultTask): the delivered events are deleted
     * from sba_data, on the database gateway's worker. A store that is not the database gateway
     * (the no-op store of a failed database setup) keeps nothing to delete.
     */
    fun removeIds(ids: List<Long>) {
        val gateway = ((target as app.support2.MultiHelper).primary as ComponentContainer).storage as? ClickstreamDbGateway ?: return
        // The delete runs as a task on the gateway's worker, so removeIds returns before the rows
        // are gone.
        gateway.executeTask {
            val database = (gateway.storage.secondary as app.injection2.AppInjector).first as androidx.room.RoomDatabase
            app.clickstream.db.DeleteStatement.executeForIds(database, "DELETE FROM sba_data WHERE _id IN (", ids)
        }
    }

    override fun toString(): String {
        when (kind) {
            // Kind 0 prints the queue that addEvent fills; kind 14 prints target as a not-null
            // property value.
            0 -> return "Events: " + (target as LinkedBlockingQueue<*>)
            14 -> {
                val builder = StringBuilder("NotNullProperty(")
                return builder.append(if (target != null) "value=" + target else "value not initialized yet").append(')').toString()
            }
            else -> return super.toString()
        }
    }

    /**
     * Serializes handling on the controller's monitor and blocks the crashing thread until the
     * report task finishes or awaitTask gives up.
     */
    fun handleUncaughtException(settingsProvider: SettingsProvider, thread: Thread, e: Throwable) {
        val controller = this.target as CrashlyticsController
        synchronized(controller) {
            val message = "Handling uncaught exception \"" + e + "\" from thread " + thread.name
            if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                Log.d("FirebaseCrashlytics", message, null)
            }
            val currentTimeMillis = System.currentTimeMillis()
            val task: Task<*> = controller.backgroundWorker.submitTask(
                UncaughtExceptionTask(controller, currentTimeMillis, e, thread, settingsProvider)
            )
            try {
                CrashlyticsUtils.awaitTask(task)
            } catch (e1: TimeoutException) {
                // A timeout or any other failure is only logged, and the method returns normally.
                Log.e("FirebaseCrashlytics", "Cannot send reports. Timed out while fetching settings.", null)
            } catch (e1: Exception) {
                Log.e("FirebaseCrashlytics", "Error handling uncaught exception", e1)
            }
        }
    }

    /**
     * Synchronized on this instance, so concurrent puts into the PatternCache target do not
     * interleave.
     */
    @Synchronized
    fun putPattern(key: String, pattern: Pattern) {
        (target as PatternCache).put(key, pattern)
    }

    fun addEvent(first: Int, second: Int, message: String) {
        // Each event is stamped with the current wall-clock time.
        val event = QueuedEvent(first, second, System.currentTimeMillis(), message)
        @Suppress("UNCHECKED_CAST")
        val queue = this.target as LinkedBlockingQueue<Any>
        // Drop the oldest event before the queue fills up
        if (queue.size >= 496) {
            // With 496 events queued, the head is removed before adding, so the count stays at
            // 496, under the 512 capacity set by the constructor.
            queue.remove()
        }
        queue.add(event)
    }

    /**
     * Removes the listener from the location manager while holding the provider's lock and logs
     * any failure. It then drops the request from RequestCache whether or not a listener existed
     * or the removal worked.
     */
    fun removeLocationUpdates(nlpRequest: NlpRequest) {
        val listener: NativeLocationListener? = nlpRequest.listener
        if (listener != null) {
            val provider = this.target as NativeNetworkProvider
            synchronized(provider) {
                var message = "removeUpdates, IllegalArgumentException"
                try {
                    provider.locationManager.removeUpdates(listener)
                    // Success leaves the synchronized block without logging but still reaches the
                    // cache removal below.
                    return@synchronized
                } catch (e: IllegalArgumentException) {
                } catch (e: SecurityException) {
                    message = "removeUpdates, SecurityException"
                } catch (e: Exception) {
                    message = "removeUpdates, other exception"
                }
                LocationLog.error("NativeNetworkProvider", message)
            }
        }
        if (nlpRequest.request != null) {
            RequestCache.getInstance().remove(nlpRequest.request)
        }
    }

    /**
     * Does nothing, since get and set keep no entries here to trim.
     */
    override fun trimMemory(level: Int) {}

    companion object {
        @JvmStatic
        @Throws(JSONException::class)
        fun serializeEvent(name: String, params: Bundle): String {
            val event = JSONObject()
            val parameters = JSONObject()
            for (key in params.keySet()) {
                parameters.put(key, params.get(key))
            }
            event.put("name", name)
            event.put("parameters", parameters)
            return event.toString()
        }

        @JvmStatic
        fun getScanModel(): Int {
            val model = ConfigManager.instance.getConfig("geo_position_type")
            LocationLog.info("ScanTask", "getConfig, model is " + model)
            val parsedModel: Int
            if (!TextUtils.isEmpty(model)) {
                parsedModel = try {
                    Integer.parseInt(model)
                } catch (e: NumberFormatException) {
                    LocationLog.error("ScanTask", "scan model parse fail, NumberFormatException")
                    0
                }
            } else {
                parsedModel = 0
            }
            LocationLog.info("ScanTask", "final model is " + parsedModel)
            return parsedModel
        }
    }
}
