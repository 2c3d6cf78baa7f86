/*
 * Bundles many unrelated jobs into one class, each instance built for one job by a matching
 * constructor, which fills four untyped slots and usually sets `kind`. Each method casts those
 * slots to the types its job expects, so a method works only on an instance whose constructor
 * stored those types; any other instance fails with a cast or null error. The jobs include Room
 * reads of analytics rows, Tink key and parameter registries and parameter builders, AES-GCM
 * streaming segment decryption, event bundling and crash reporting, message queueing, serial task
 * chains, weak resource tracking, tag rendering into spannable text, a device static id, map pin
 * bitmaps and phone metadata loading. State lives only in the four slots, guarded by the instance
 * monitor or by lock objects kept in the slots.
 */
package app.support2

import android.Manifest
import android.app.ActivityManager
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Message
import android.os.StatFs
import android.text.SpannableStringBuilder
import android.util.Base64
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.collection.LruCache
import androidx.core.content.ContextCompat
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query as dbQuery

import com.cyroren.pz.R
import com.cyroren.pz.valueobject.OrderCheckResponseStore
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.crypto.tink.internal.KeyParser
import com.google.crypto.tink.internal.KeySerializer
import com.google.crypto.tink.internal.OutputPrefixUtil
import com.google.crypto.tink.internal.ParametersParser
import com.google.crypto.tink.internal.ParametersSerializer
import com.google.crypto.tink.internal.ProtoKeySerialization as i0_2
import com.google.crypto.tink.internal.ProtoParametersSerialization as j0_2
// tink's SerializationRegistry.ParserIndex/SerializerIndex are private: a Pair keys the same way
import kotlin.Pair as n0_2
import kotlin.Pair as o0_2

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.io.PrintWriter
import java.io.StringWriter
import java.lang.ref.ReferenceQueue
import java.net.Socket
import java.nio.ByteBuffer
import java.security.GeneralSecurityException
import java.security.InvalidAlgorithmParameterException
import java.util.ArrayDeque
import java.util.Date
import java.util.UUID
import java.util.concurrent.Callable
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.locks.Lock
import java.util.zip.GZIPOutputStream

import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

import platform.mobile.clickstream.crash.jni.NativeCrash
import platform.mobile.clickstream.crash.jni.NativeCrashHandler
import platform.mobile.clickstream.db.processor.ClickstreamAnalyticsDB
import platform.mobile.clickstream.db.processor.ClickstreamAnalyticsDB_Impl
import platform.mobile.clickstream.models.AnalyticsProperty
import platform.mobile.clickstream.models.crash.CrashEvent as CrashData
import platform.mobile.clickstream.models.data.ClickstreamEvent
import platform.mobile.clickstream.models.event.AnalyticsData

import ru.alneria.sdk.DGis
import ru.alneria.sdk.map.Image
import ru.alneria.sdk.map.imageFromBitmap

import com.google.crypto.tink.aead.AesCtrHmacAeadParameters.Variant as AeadVariant
import com.google.crypto.tink.aead.AesCtrHmacAeadKey
import com.google.crypto.tink.aead.AesCtrHmacAeadParameters
import com.google.crypto.tink.aead.AesEaxParameters as AesEaxParams
import com.google.crypto.tink.aead.AesGcmParameters as AesGcmParams
import app.analytics3.SessionsCryptoAdapter as AppConfig
import binding.PinViewBinding
import blocks.RawContentRenderer
import com.google.crypto.tink.util.Bytes as ByteSequence
import cache.BackgroundThreadFactory
import cache.PooledResource
import cache.ResourceEngine
import cache.WeakResourceRef
import com.bumptech.glide.load.Key as ResourceKey
import app.callbacks.LambdaDispatcher as CrashSendCallback
import java.util.Objects as Preconditions
import dagger.internal.Providers
import connect.ConnectThread
import continuations.TaskContinuation
import network.CrashRequestBean as CrashPayload
import app.injection2.AnalyticsStateStore as MetaProfileDao
import app.injection2.PerfmonDao as TimingPointDao
import app.di.ScopedProvider as CachingProvider
import enrich.EventDataProvider
import app.db.MetaDBEntity as MetaEntity
import app.db.ProfileDBEntity as ProfileEntity
import app.db.TimingPointDBEntity as TimingPointEntity
import app.crypto2.ComponentContainer as EventBundler
import com.google.crypto.tink.subtle.Hkdf
import holders.Holder
import identity.DeviceIdSource
import com.bumptech.glide.load.resource.bitmap.TransformationUtils as DrawLocks
import com.google.crypto.tink.util.SecretBytes
import listeners.CrashCallback
import logging.Logger
import com.google.crypto.tink.mac.HmacParameters.HashType
import com.google.crypto.tink.mac.HmacParameters
import com.google.crypto.tink.mac.HmacParameters.Variant as HmacVariant
import app.pin.render.BitmapCache as PinBitmapCache
import app.pin.render.PinBitmapRenderer
import markup.ElementNode
import markup.OpenTag
import markup.TagDictionary
import markup.TagInfo
import markup.TagMap
import markup.TextNode
import meta.MetaProvider
import metadatasource.CompositeMetadataContainer
import metadatasource.MapBackedMetadataContainer
import com.google.i18n.phonenumbers.metadata.init.MetadataParser
import metadatasource.KeyProvider
import metadatasource.MetadataContainer
import app.network.AnalyticsRequestImpl as CrashRequest
import app.network.NetworkGateway
import parameters.DeviceParameterProvider
import com.google.i18n.phonenumbers.MetadataLoader
import com.google.i18n.phonenumbers.Phonemetadata.PhoneMetadata
import app.pin.PinHolder as MapPin
import pins.PinBindingInitializer
import clickstream.events2.ClickstreamEventListener as ClickstreamProcessor
import processor.CrashReadyListener
import processor.FlushTask
import processor.NativeCrashTask
import processor.NativeCrashWatcher
import providers.BindingProvider
import providers.ContextProvider
import providers.GatewayCallback
import render.TagRenderer
import render.TextNormalizer
import report.OperatingSystem
import report.ProcessDetails
import report.RolloutAssignment
import report.RolloutVariant
import runnables.HelperTask
import app.payment.GlobalExceptionHandler as SdkConfig
import sessionconnection.LifecycleServiceConnection
import sessionjobs.SendLifecycleMessages
import settings.SettingsManager
import app.analytics2.ClickstreamStore as EventStorage
import streaming.AesGcmHkdfStreaming
import com.google.crypto.tink.subtle.EngineFactory
import com.google.crypto.tink.subtle.StreamSegmentDecrypter as SegmentDecrypter
import com.google.crypto.tink.streamingaead.AesGcmHkdfStreamingParameters
import com.google.crypto.tink.streamingaead.AesGcmHkdfStreamingParameters.HashType as HkdfHashType
import timefmt.TimeFormatter
import app.timer.TimerHandler
import app.timer.TimerHandlerImpl
import app.events.AnalyticsEventModel as TimingEvent
import timing.TimingPoint
import app.ui.ContextUtils as Dimens

/**
 * The three interfaces share one class, so only some instances can answer each override. `init`
 * and `decryptSegment` need the layout from the `AesGcmHkdfStreaming` constructor,
 * `getDeviceStaticId` needs the layout from the two-`Holder` constructor, and the crash and event
 * callbacks need the layout from the `EventBundler` constructor. The unchecked-cast warning is
 * suppressed because every slot is `Any?` and is narrowed at each use.
 */
@Suppress("UNCHECKED_CAST")
class MultiHelper : SegmentDecrypter, ClickstreamProcessor, DeviceIdSource {
    /**
     * Set by every constructor except the general and context-config ones, which keep whatever
     * they are given or delegate. `toString` reads it (8 and 13 get custom text), `setKeySize` and
     * `useDefaultTagSize` branch on 18, although both branches do the same thing, and
     * `constructor(kind)` picks its slot setup from 4, 15 or anything else.
     */
    @JvmField
    var kind: Int
    /**
     * First slot. Depending on the constructor it holds a DAO, the tag-renderer or key-serializer
     * map, an `EventBundler`, a `CoroutineContext`, a latch, a key size, the derived
     * `SecretKeySpec`, the cached device id string, a `Context`, an executor, a `MetadataLoader`
     * or the open-tag list.
     */
    @JvmField
    var primary: Any? = null
    /**
     * Second slot. Examples are the key-parser map, the `NetworkGateway`, the cached wake-lock
     * permission, an IV or tag size, the `Cipher`, the tail `Task` of the serial chain, the
     * weak-reference map, the pin bitmap cache and the thrown `Throwable` for a dependency chain.
     */
    @JvmField
    var secondary: Any? = null
    /**
     * Third slot. Examples are the parameters-serializer map, the message deque, the cached
     * network-state permission, the 7-byte nonce prefix, the `ReferenceQueue`, the chain lock
     * object, the Glide `BitmapPool` and the composite metadata container.
     */
    @JvmField
    var tertiary: Any? = null
    /**
     * Fourth slot. Examples are the parameters-parser map, the `TimerHandler`, the lazy pin view
     * binding, the streaming primitive, the set of loaded metadata paths, the device-id lock
     * object, the dependency class chain and the tag dictionary.
     */
    @JvmField
    var quaternary: Any? = null

    /**
     * Stores only `kind`, so all four slots stay null; the Boolean argument does not affect
     * anything.
     */
    constructor(kind: Int, anyNull: Boolean) {
        this.kind = kind
    }

    companion object {
        @JvmField
        var instance: MultiHelper? = null

        /**
         * Keeps only the messages whose `what` equals the argument, then returns the one with the
         * largest `when`; it returns null if none match. For example, with (what 1, when 100),
         * (what 2, when 300) and (what 1, when 250), asking for 1 gives the 250 message. On equal
         * `when` values, `maxByOrNull` keeps the earliest in list order.
         */
        @JvmStatic
        fun latestMessageWithWhat(client: MultiHelper, messagesList: ArrayList<Message>, what: Int): Message? {
            val suitableMessageList: MutableList<Message> = ArrayList()
            for (suitableMessage in messagesList) {
                if (suitableMessage.what != what) {
                    continue
                }
                suitableMessageList.add(suitableMessage)
            }
            val latestMessage = suitableMessageList.maxByOrNull { it.`when` }
            return latestMessage
        }

        @JvmStatic
        fun getInstance(): MultiHelper {
            // Locking on the class object means two threads calling at once cannot both see null
            // and create two instances.
            synchronized(MultiHelper::class.java) {
                if (instance == null) {
                    instance = MultiHelper(0)
                }
                return instance!!
            }
        }
    }

    /**
     * Reads one `sba_profile` row by `_id` through the metadata DAO's `flags` database and returns
     * null when no row matches. The `customIdentifiers` and `utm` columns hold JSON text. A null
     * or blank value becomes an empty map, and malformed JSON throws out of the method after the
     * cursor is closed.
     */
    fun readProfileRecord(id: Int): ProfileEntity? {
        val dao = primary as MetaProfileDao
        // Room keeps acquired queries in a shared pool; the `finally` block below releases this
        // one so the slot is reused even when reading throws.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM sba_profile WHERE _id = ? LIMIT 1", 1)
        query.bindLong(1, id.toLong())
        val database: RoomDatabase = dao.flags as ClickstreamAnalyticsDB_Impl
        // Room throws here if the calling thread is inside a suspending transaction, where a
        // blocking read must not run.
        database.assertNotSuspendingTransaction()
        var profile: ProfileEntity? = null
        val cursor = dbQuery(database, query, false, null)
        try {
            // All column indices are resolved up front; a renamed or missing column throws
            // `IllegalArgumentException` before any row is read.
            val idColumn = getColumnIndexOrThrow(cursor, "_id")
            val deviceIdColumn = getColumnIndexOrThrow(cursor, "deviceId")
            val sessionIdColumn = getColumnIndexOrThrow(cursor, "sessionId")
            val hashUserLoginIdColumn = getColumnIndexOrThrow(cursor, "hashUserLoginId")
            val appBuildColumn = getColumnIndexOrThrow(cursor, "appBuild")
            val appDistributorColumn = getColumnIndexOrThrow(cursor, "appDistributor")
            val clientBlockColumn = getColumnIndexOrThrow(cursor, "clientBlock")
            val appVersionColumn = getColumnIndexOrThrow(cursor, "appVersion")
            val applicationLanguageColumn = getColumnIndexOrThrow(cursor, "applicationLanguage")
            val appVersionNumberColumn = getColumnIndexOrThrow(cursor, "appVersionNumber")
            val customIdentifiersColumn = getColumnIndexOrThrow(cursor, "customIdentifiers")
            val utmColumn = getColumnIndexOrThrow(cursor, "utm")
            // An empty result leaves `moveToFirst` false, so `profile` stays null; rows past the
            // first are never read because of `LIMIT 1`.
            if (cursor.moveToFirst()) {
                val profileId = cursor.getInt(idColumn)
                val deviceId = cursor.getString(deviceIdColumn)
                val sessionId = cursor.getString(sessionIdColumn)
                val hashUserLoginId = cursor.getString(hashUserLoginIdColumn)
                val appBuild = cursor.getString(appBuildColumn)
                val appDistributor = cursor.getString(appDistributorColumn)
                val clientBlock = cursor.getString(clientBlockColumn)
                val appVersion = cursor.getString(appVersionColumn)
                val applicationLanguage = cursor.getString(applicationLanguageColumn)
                val appVersionNumber = cursor.getString(appVersionNumberColumn)
                val customIdentifiersJson =
                    if (cursor.isNull(customIdentifiersColumn)) null else cursor.getString(customIdentifiersColumn)
                // Example: `{"k":"v"}` decodes to a map with k→v, while an empty or
                // whitespace-only string skips decoding and yields an empty map rather than null.
                val customIdentifiers: Map<String, String>? =
                    if (customIdentifiersJson != null && !customIdentifiersJson.isBlank()) {
                        Json.decodeFromString<Map<String, String>?>(customIdentifiersJson)
                    } else {
                        emptyMap()
                    }
                val utmJson = if (cursor.isNull(utmColumn)) null else cursor.getString(utmColumn)
                val utm: Map<String, String>? =
                    if (utmJson != null && !utmJson.isBlank()) {
                        Json.decodeFromString<Map<String, String>?>(utmJson)
                    } else {
                        emptyMap()
                    }
                profile = ProfileEntity(
                    profileId, deviceId, sessionId, hashUserLoginId, appBuild, appDistributor, clientBlock,
                    appVersion, applicationLanguage, appVersionNumber, customIdentifiers?.toMutableMap<String, Any>(), utm
                )
            }
        } finally {
            cursor.close()
            query.release()
        }
        return profile
    }

    fun getViewBinding(): PinViewBinding {
        // The lazy is created by the pin constructor with a `PinBindingInitializer`. The first
        // access runs the initializer, and every later call returns that same binding, so all pins
        // are drawn through one set of views.
        return (quaternary as Lazy<PinViewBinding>).value
    }

    /**
     * Walks a parsed node tree depth first and writes it into `b`. An element's renderer is found
     * by tag name in the `primary` map. `beforeChildren` runs first, then the children (unless the
     * renderer is a `RawContentRenderer`), then `afterChildren` gets the start and end offsets to
     * place spans. For example, if `b` is "hello" and a `b` element holds the text "hi", then
     * from=5, the text adds " hi" and to=8. Elements without a renderer contribute only their
     * children; nodes of other types add nothing.
     */
    fun appendSpannedNode(b: SpannableStringBuilder, node: Any?) {
        if (node is ElementNode) {
            val renderer = (primary as HashMap<String, TagRenderer>)[node.tag]
            val from = b.length
            renderer?.beforeChildren(node, b)
            // A raw-content renderer produces the element's content itself in
            // `beforeChildren`/`afterChildren`, so recursing into the children would output that
            // content twice.
            if (renderer == null || renderer !is RawContentRenderer) {
                for (n in node.children) {
                    appendSpannedNode(b, n)
                }
            }
            val to = b.length
            if (renderer != null) {
                renderer.afterChildren(node, b, from, to)
                return
            }
        } else if (node is TextNode) {
            // Keep text separated from preceding content by a single space or newline.
            if (b.length > 0) {
                val lastChar = b[b.length - 1]
                if (lastChar != ' ' && lastChar != '\n') {
                    b.append(' ')
                }
            }
            // Control characters and spaces (everything up to code point 32) are trimmed from both
            // ends after normalizing, so the separator added above is the only gap between pieces.
            b.append(TextNormalizer.normalize(node.text.toString(), false).trim { it <= ' ' })
        }
    }

    /**
     * The permission check runs once and its result is cached in `tertiary`, so later calls return
     * the first answer without asking the system again. The slot must be null or a Boolean before
     * the first call. The debug log only appears when the permission is missing and the tag's
     * DEBUG level is enabled.
     */
    fun hasNetworkStatePermission(context: Context): Boolean {
        if ((tertiary as Boolean?) == null) {
            tertiary = context.checkCallingOrSelfPermission(
                Manifest.permission.ACCESS_NETWORK_STATE
            ) == PackageManager.PERMISSION_GRANTED
        }
        if (!(tertiary as Boolean) && Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
            Log.d(
                "FirebaseMessaging", ("Missing Permission: "
                        + Manifest.permission.ACCESS_NETWORK_STATE
                        + " this should normally be included by the manifest merger, but may needed to be manually added to your manifest")
            )
        }
        return tertiary as Boolean
    }

    /**
     * Same caching scheme as the network-state check, but it keeps the wake-lock result in
     * `secondary`; the two checks therefore cannot share a slot.
     */
    fun hasWakeLockPermission(context: Context): Boolean {
        if ((secondary as Boolean?) == null) {
            secondary = context.checkCallingOrSelfPermission(
                Manifest.permission.WAKE_LOCK
            ) == PackageManager.PERMISSION_GRANTED
        }
        if (!(secondary as Boolean) && Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
            Log.d(
                "FirebaseMessaging", ("Missing Permission: "
                        + Manifest.permission.WAKE_LOCK
                        + " this should normally be included by the manifest merger, but may needed to be manually added to your manifest")
            )
        }
        return secondary as Boolean
    }

    /**
     * `tertiary` is the deque created with capacity 20 by the `CoroutineContext` constructor.
     * `offer` never blocks: when 20 messages are already waiting, it returns false and the message
     * is dropped with only a log line. Room frees up when `dispatchQueuedMessage` drains the
     * deque.
     */
    fun enqueueMessage(message: Message) {
        val queue = tertiary as LinkedBlockingDeque<Message>
        if (queue.offer(message)) {
            Log.d(
                "SessionLifecycleClient"
                , "Queued message ${message.what}. Queue size ${queue.size}"
            )
            return
        }
        Log.d(
            "SessionLifecycleClient"
            , "Failed to enqueue message ${message.what}. Dropping."
        )
    }

    /**
     * A second registration for the same tag replaces the first in the map. `attach(this)` gives
     * the renderer a reference back to this instance.
     */
    fun registerRenderer(type: String, renderer: TagRenderer) {
        (primary as HashMap<String, TagRenderer>).put(type, renderer)
        renderer.attach(this)
    }

    /**
     * Keys parsers by a Pair of the `ProtoKeySerialization` class and the parser's object
     * identifier; Pair equality compares both parts, so the same identifier always maps to one
     * entry. Registering an equal parser again does nothing, while a different parser for a taken
     * key throws and leaves the map unchanged. Equality is tested in both directions, so a
     * one-sided `equals` cannot let a different parser through. Key parsers live in `secondary`.
     */
    @Throws(GeneralSecurityException::class)
    fun registerParser(parser: KeyParser<*>) {
        val objectWrapper = n0_2(i0_2::class.java, parser.objectIdentifier)
        val parsers = secondary as HashMap<Any?, Any?>
        if (parsers.containsKey(objectWrapper)) {
            val existingParser = parsers[objectWrapper] as KeyParser<*>
            if (existingParser != parser || parser != existingParser) {
                throw GeneralSecurityException(
                    ("Attempt to register non-equal parser for already existing object of type: "
                            + objectWrapper)
                )
            }
            return
        }
        parsers.put(objectWrapper, parser)
    }

    @Throws(GeneralSecurityException::class)
    fun registerSerializer(serializer: KeySerializer<*, *>) {
        // Serializers are keyed the other way round, (key class, `ProtoKeySerialization` class),
        // and stored in `primary`; the duplicate rules match `registerParser`.
        val objectWrapper = o0_2(serializer.keyClass, i0_2::class.java)
        val serializers = primary as HashMap<Any?, Any?>
        if (serializers.containsKey(objectWrapper)) {
            val existingSerializer = serializers[objectWrapper] as KeySerializer<*, *>
            if (existingSerializer != serializer || serializer != existingSerializer) {
                throw GeneralSecurityException(
                    ("Attempt to register non-equal serializer for already existing object of type: "
                            + objectWrapper)
                )
            }
            return
        }
        serializers.put(objectWrapper, serializer)
    }

    @Throws(GeneralSecurityException::class)
    fun registerKeyParser(parser: ParametersParser<*>) {
        // Parameters parsers use the `ProtoParametersSerialization` class with the parser's
        // identifier and live in `quaternary`. Re-registering an equal parser is a no-op; a
        // non-equal one throws.
        val n0 = n0_2(j0_2::class.java, parser.objectIdentifier)
        val parsers = quaternary as HashMap<Any?, Any?>
        if (parsers.containsKey(n0)) {
            val existingParser = parsers[n0] as ParametersParser<*>
            if (existingParser != parser || parser != existingParser) {
                throw GeneralSecurityException(
                    ("Attempt to register non-equal parser for already existing object of type: "
                            + n0)
                )
            }
            return
        }
        parsers.put(n0, parser)
    }

    @Throws(GeneralSecurityException::class)
    fun registerKeySerializer(serializer: ParametersSerializer<*, *>) {
        // Parameters serializers are keyed by (parameters class, `ProtoParametersSerialization`
        // class) in `tertiary`. Together with the three methods above, the four maps are the
        // registry that the copying constructor duplicates.
        val n0 = o0_2(serializer.parametersClass, j0_2::class.java)
        val serializers = tertiary as HashMap<Any?, Any?>
        if (serializers.containsKey(n0)) {
            val existingSerializer = serializers[n0] as ParametersSerializer<*, *>
            if (existingSerializer != serializer || serializer != existingSerializer) {
                throw GeneralSecurityException(
                    ("Attempt to register non-equal serializer for already existing object of type: "
                            + n0)
                )
            }
            return
        }
        serializers.put(n0, serializer)
    }

    /**
     * The data provider fills in the event before the lock is taken, so that enrichment does not
     * block other producers. Inside the bundler's lock the event is first persisted through
     * `trackEvent`, then buffered, and a flush starts once `getQueue()` reaches `eventsPerBundle`.
     * For example, with a bundle size of 10, the call that brings the queue to 10 flushes it. A
     * null `lock` throws before anything is stored.
     */
    fun queueEvent(event: AnalyticsData) {
        val s = primary as EventBundler
        val dataProviderEventListener = s.dataProvider as EventDataProvider?
        dataProviderEventListener?.fill(event)
        synchronized(s.lock!!) {
            (s.storage as EventStorage).trackEvent(event)
            (s.buffer as ArrayList<AnalyticsData>).add(event)
            if (s.getQueue() >= (s.settings as SettingsManager).eventsPerBundle) {
                s.flushEvents()
            }
        }
    }

    /**
     * Unlike `queueEvent`, this skips `trackEvent` on storage and flushes after every event,
     * whatever the bundle size.
     */
    fun recordEvent(event: AnalyticsData) {
        val s = primary as EventBundler
        val dataProviderEventListener = s.dataProvider as EventDataProvider?
        dataProviderEventListener?.fill(event)
        synchronized(s.lock!!) {
            (s.buffer as ArrayList<AnalyticsData>).add(event)
            s.flushEvents()
        }
    }

    fun flushEvents() {
        val s = primary as EventBundler
        // Taking the same lock as the add paths keeps a flush from running while another thread is
        // adding to the buffer.
        synchronized(s.lock!!) {
            s.flushEvents()
        }
    }

    /**
     * Moves every waiting message out of the deque, adds a new message with the given code and no
     * target, and sends the whole batch in a coroutine on the `primary` context. Messages offered
     * after `drainTo` stay queued for the next dispatch. The new message always goes last, after
     * the drained ones.
     */
    fun dispatchQueuedMessage(messageCode: Int) {
        val messages = ArrayList<Message>()
        (tertiary as LinkedBlockingDeque<Message>).drainTo(messages)
        val unionMessage = Message.obtain(null, messageCode, 0, 0)
        messages.add(unionMessage)
        CoroutineScope(primary as CoroutineContext).launch(
            block = SendLifecycleMessages(1, null, this, messages) as suspend CoroutineScope.() -> Unit
        )
    }

    /**
     * Shares the instance monitor with `setSocket`, so a socket and an exception cannot race on
     * the latch. It requires the latch and the attempt list to be set, or it throws. Only the
     * first exception is kept in `quaternary`, but every call counts the latch down. For example,
     * with a latch of 3, three failing attempts release the waiter, and the first error is
     * reported.
     */
    @Synchronized
    fun setException(throwable: Exception) {
        val latch = primary as CountDownLatch?
        if (latch == null || (secondary as ArrayList<*>?) == null) {
            throw IllegalStateException("Cannot set exception before awaiting!")
        }
        if ((quaternary as Exception?) == null) {
            quaternary = throwable
        }
        latch.countDown()
    }

    fun useDefaultIvSize() {
        // 12 bytes is the only other value `setIvSize` accepts besides 16.
        secondary = 12
    }

    @Throws(GeneralSecurityException::class)
    fun setIvSize(ivSize: Int) {
        // Only 12 or 16 bytes pass. For example, 8 throws `GeneralSecurityException`, and nothing
        // is stored, so any earlier IV size stays.
        if (ivSize != 12 && ivSize != 16) {
            throw GeneralSecurityException(
                String.format(
                    "Invalid IV size in bytes %d; acceptable values have 12 or 16 bytes",
                    ivSize
                )
            )
        }
        secondary = ivSize
    }

    @Throws(InvalidAlgorithmParameterException::class)
    fun setKeySize(keySizeBytes: Int) {
        // Both branches accept exactly 16, 24 or 32 bytes and store the value in `primary`; for
        // example, 20 throws `InvalidAlgorithmParameterException` and leaves the slot unchanged.
        when (kind) {
            18 -> {
                if (keySizeBytes != 16 && keySizeBytes != 24 && keySizeBytes != 32) {
                    throw InvalidAlgorithmParameterException(
                        String.format(
                            "Invalid key size %d; only 16-byte, 24-byte and 32-byte AES keys are supported",
                            keySizeBytes
                        )
                    )
                }
                primary = keySizeBytes
            }
            else -> {
                if (keySizeBytes != 16 && keySizeBytes != 24 && keySizeBytes != 32) {
                    throw InvalidAlgorithmParameterException(
                        String.format(
                            "Invalid key size %d; only 16-byte, 24-byte and 32-byte AES keys are supported",
                            keySizeBytes
                        )
                    )
                }
                primary = keySizeBytes
            }
        }
    }

    /**
     * The first socket to arrive wins and goes into `tertiary`, and every other attempt in the
     * list is failed with an `InterruptedException` and interrupted. The winner is skipped by
     * identity, not by `equals`. A socket that arrives after a winner is closed, and an
     * `IOException` from the close is ignored. The latch is counted down in both cases. For
     * example, with attempts A, B and C, if B connects first, A and C are stopped, and C's late
     * socket is closed.
     */
    @Synchronized
    fun setSocket(handshaker: ConnectThread, socket: Socket) {
        if ((primary as CountDownLatch?) != null) {
            val attempts = secondary as ArrayList<ConnectThread>?
            if (attempts != null) {
                if ((tertiary as Socket?) == null) {
                    tertiary = socket
                    for (h1 in attempts) {
                        if (h1 === handshaker) {
                            continue
                        }
                        h1.fail(InterruptedException())
                        h1.interrupt()
                    }
                } else {
                    try {
                        socket.close()
                    } catch (ignored: IOException) {
                    }
                }
                (primary as CountDownLatch).countDown()
                return
            }
        }
        throw IllegalStateException(
            "Cannot set socket before awaiting!"
        )
    }

    fun useDefaultTagSize() {
        // Both branches set a 16-byte tag, so the `kind` check does not change the result.
        when (kind) {
            18 -> tertiary = 16
            else -> tertiary = 16
        }
    }

    /**
     * Runs callables one after another on the `primary` executor. The `secondary` slot holds the
     * tail of the chain: the new task continues from it, and the tail is then replaced by a
     * continuation of the new task, so the next callable waits for this one. The lock on
     * `tertiary` stops two callers from chaining onto the same tail. The caller gets the
     * callable's own task, not the new tail.
     */
    fun enqueueTask(callable: Callable<*>): Task<*> {
        synchronized(tertiary!!) {
            val completionSource: Task<*> =
                (secondary as Task<Any?>).continueWith(primary as Executor, Holder(callable, 20))
            secondary = completionSource.continueWith(primary as Executor, TaskContinuation(26))
            return completionSource
        }
    }

    /**
     * Same chaining as `enqueueTask`, but `continueWithTask` waits for the Task that the
     * callable's continuation returns. The next link therefore starts only after that inner task
     * finishes, not just after it is created.
     */
    fun enqueueAsyncTask(callable: Callable<*>): Task<*> {
        synchronized(tertiary!!) {
            val completionSource: Task<*> =
                (secondary as Task<Any?>).continueWithTask(primary as Executor, Holder(callable, 20) as Continuation<Any?, Task<Any?>>)
            secondary = completionSource.continueWith(primary as Executor, TaskContinuation(26))
            return completionSource
        }
    }

    fun unregisterRenderer(type: String) {
        (primary as HashMap<String, TagRenderer>).remove(type)
    }

    /**
     * A non-empty cached id is returned without locking. Otherwise, under the lock object in
     * `quaternary`, the id is re-checked, loaded from the `device_static_id` preference (null is
     * treated as empty) and generated if still empty. After the first call the id is never empty,
     * because `generateStaticId` always stores a UUID string.
     */
    override fun getDeviceStaticId(): String {
        if ((primary as String).isNotEmpty()) {
            return (primary as String)
        }

        synchronized(quaternary!!) {
            if ((primary as String).isEmpty()) {
                val preferences = ((tertiary as Holder).value as Lazy<SharedPreferences>).value
                var storedId = ""
                val result = preferences.getString("device_static_id", "")
                if (result != null) {
                    storedId = result
                }
                primary = storedId
                if (storedId.isEmpty()) {
                    generateStaticId()
                }
                return (primary as String)
            }
            return (primary as String)
        }
    }

    /**
     * Must run before `decryptSegment`, since it fills all three slots that method reads. The
     * header must have exactly `headerLength()` bytes remaining, and its first byte must equal
     * that length. Then `keySizeInBytes` bytes of salt and 7 bytes of nonce prefix are read; with
     * a 16-byte key, the reads use 1 + 16 + 7 = 24 bytes. HKDF derives the AES key from the
     * stream's ikm, using the header salt as salt and this method's `salt` argument as the info
     * input.
     */
    @Synchronized
    @Throws(GeneralSecurityException::class)
    override fun init(header: ByteBuffer, salt: ByteArray) {
        if (header.remaining() != (quaternary as AesGcmHkdfStreaming).headerLength()) {
            throw InvalidAlgorithmParameterException(
                ("Invalid header length")
            )
        }
        if (header.get().toInt() != (quaternary as AesGcmHkdfStreaming).headerLength()) {
            throw GeneralSecurityException(
                ("Invalid ciphertext")
            )
        }
        // The 7-byte nonce prefix is kept for the life of the stream, and every segment's nonce is
        // built from it.
        tertiary = ByteArray(7)
        val ciphertextSalt = ByteArray((quaternary as AesGcmHkdfStreaming).keySizeInBytes)
        header.get(ciphertextSalt)
        header.get(tertiary as ByteArray)
        val streaming = quaternary as AesGcmHkdfStreaming
        val ikm = Hkdf.computeHkdf(
            streaming.hkdfAlgorithm, streaming.ikm, ciphertextSalt, salt, streaming.keySizeInBytes
        )
        primary = SecretKeySpec(ikm, "AES")
        secondary = EngineFactory.CIPHER.getInstance(
            "AES/GCM/NoPadding"
        ) as Cipher
    }

    /**
     * Builds fresh GCM parameters from the nonce prefix, the segment number and the last-segment
     * flag, then re-initialises the cipher for each segment. A segment decrypted with the wrong
     * number or flag fails GCM authentication and throws. `doFinal` writes the plaintext into the
     * output buffer, which must have room for it.
     */
    @Synchronized
    @Throws(GeneralSecurityException::class)
    override fun decryptSegment(
        ciphertextSegment: ByteBuffer, segmentNumber: Int,
        isLastSegment: Boolean, plaintextSegment: ByteBuffer
    ) {
        val params = AesGcmHkdfStreaming.paramsForSegment(tertiary as ByteArray, segmentNumber, isLastSegment)
        (secondary as Cipher).init(
            Cipher.DECRYPT_MODE, primary as SecretKeySpec,
            params
        )
        (secondary as Cipher).doFinal(ciphertextSegment, plaintextSegment)
    }

    override fun onEventQueued(event: ClickstreamEvent) {
        // A queued clickstream event goes through `queueEvent`, which persists it and buffers it
        // until a bundle is full.
        queueEvent(event.data)
    }

    /**
     * Wraps the resource key in a weak reference registered with the `tertiary` queue, so a
     * collected referent is later handed to `onReferenceCleared`. When a key is tracked again, the
     * previous reference loses its strong resource and is cleared, and a cleared reference is no
     * longer enqueued. The instance monitor guards the map against the cleanup path.
     */
    @Synchronized
    fun trackReference(referent: ResourceKey, strongRef: PooledResource) {
        val reference = WeakResourceRef(referent, strongRef, tertiary as ReferenceQueue<Any?>)
        val previous = (secondary as HashMap<ResourceKey, WeakResourceRef>).put(referent, reference)
        if (previous != null) {
            previous.resource = null
            previous.clear()
        }
    }

    /**
     * Builds a native crash event from the dump file and posts it on the gateway's executor. A
     * missing dump gives a file size of -1, a base64 length of 0 and a file count of -1. The count
     * includes every entry in the dump's directory, not just dumps. The gzip and base64 work only
     * feeds `base64Length`; an `IOException` while reading is printed, and the length stays 0.
     */
    override fun onNativeCrash(response: NativeCrash, completionHandler: CrashSendCallback) {
        val meta = response.meta
        val profile = response.profile

        val file = File(response.dumpFilePath)
        val fileSize = if (file.exists() && file.isFile) {
            file.length()
        } else {
            -1L
        }

        var base64Content: String? = null
        val file2 = File(response.dumpFilePath)
        if (file2.exists() && file2.isFile) {
            try {
                val content = file2.readBytes()
                val byteArrayOutputStream = ByteArrayOutputStream()
                // `use` closes the gzip stream, which writes the gzip trailer; reading the byte
                // array before the close would give an incomplete archive.
                GZIPOutputStream(byteArrayOutputStream).use { gzip ->
                    gzip.write(content)
                }
                base64Content = Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.NO_WRAP)
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }

        val base64Length = base64Content?.length ?: 0

        val file3 = File(response.dumpFilePath)
        var filesCount = -1
        if (file3.exists() && file3.isFile) {
            val parentFile = file3.parentFile
            if (parentFile != null) {
                val files = parentFile.listFiles()
                if (files != null) {
                    filesCount = files.size
                }
            }
        }

        // The event time comes from the crash's creation time, not the time of reporting, so late
        // reports keep the original time.
        val event = CrashData(CrashData.CrashType.NATIVE.value)
        event.timeStamp = TimeFormatter.format(Date(response.creationTime))
        event.addProperty("uuid", response.uuid)
        event.addProperty("another_session", response.anotherSessionCrash.toString())
        event.addProperty("base64Length", base64Length.toString())
        event.addProperty("fileSize", fileSize.toString())
        event.addProperty("filesCount", filesCount.toString())
        val data = CrashPayload(meta, profile, event)

        val gateway = secondary as NetworkGateway
        val settings = gateway.settings
        // Native crashes are posted to a dedicated endpoint.
        val url = if (data.isNative) {
            // Every occurrence of "/crash/" is rewritten; for example, "a/crash/b" becomes
            // "a/crash/native/b", while a URL without that segment is posted to unchanged.
            settings.crashUrl().replace("/crash/", "/crash/native/")
        } else {
            settings.crashUrl()
        }
        val request = CrashRequest(url, data)
        gateway.executor.execute(androidx.car.app.utils.SwitchRunnable(gateway, request, completionHandler, 13))
    }

    /**
     * When a data provider exists, the crash is enriched and then tagged with free external
     * storage and free RAM in bytes as strings. Either value is "UNKNOWN" when it cannot be read,
     * and the failure is logged. The crash is always stored. Only NFE and ANR crashes are handed
     * at once to the ready listener, together with the current meta and profile, and only if a
     * listener is set.
     */
    override fun onCrashReport(crash: CrashData) {
        val s = primary as EventBundler
        val dataProviderEventListener = s.dataProvider as EventDataProvider?
        if (dataProviderEventListener != null) {
            val empty = ""
            val context = dataProviderEventListener.context
            dataProviderEventListener.fill(crash)
            var ramFree = "UNKNOWN"
            val diskFree: String = try {
                val externalFilesDir = context.getExternalFilesDir(null)
                // A missing external files directory or a `StatFs` failure lands in the catch
                // block, so disk space is reported as "UNKNOWN" instead of failing the report.
                val availableBytes = StatFs(externalFilesDir?.path).availableBytes
                if (availableBytes > -1L) {
                    availableBytes.toString()
                } else {
                    "UNKNOWN"
                }
            } catch (e: Exception) {
                Logger.error("EventDataProvider", e.message ?: "", e)
                "UNKNOWN"
            }
            crash.diskFree = diskFree
            val applicationContext = context.applicationContext
            val info = ActivityManager.MemoryInfo()
            // "activity" is the value of `Context.ACTIVITY_SERVICE`; a null manager keeps RAM as
            // "UNKNOWN".
            val activityManager = applicationContext.getSystemService("activity") as ActivityManager?
            if (activityManager != null) {
                try {
                    activityManager.getMemoryInfo(info)
                    val availMem = info.availMem
                    if (availMem > -1L) {
                        ramFree = availMem.toString()
                    }
                } catch (e: Exception) {
                    Logger.error("EventDataProvider", e.message ?: empty, e)
                }
            }
            crash.ramFree = ramFree
        }
        (s.storage as EventStorage).reportCrash(crash)
        if (crash.isNfeCrash() || crash.isAnrCrash()) {
            val metaProvider = s.repository as MetaProvider
            val crashListener = s.listener as CrashReadyListener?
            crashListener?.readyToSendCrash(
                CrashPayload(metaProvider.getMeta(), metaProvider.getProfile(), listOf(crash))
            )
        }
    }

    /**
     * Each of the four settings must be set, and the first missing one is reported. The key must
     * be at least 16 bytes, and the tag must be at least 10 bytes and no longer than the hash
     * output. For example, SHA256 with a 32-byte tag passes and with 33 it throws, while SHA1
     * allows at most 20. The library builder gets the checked values.
     */
    @Throws(GeneralSecurityException::class)
    fun buildHmacParameters(): HmacParameters {
        val keySize = primary as Int?
        if (keySize == null) {
            throw GeneralSecurityException("key size is not set")
        }
        if ((secondary as Int?) == null) {
            throw GeneralSecurityException("tag size is not set")
        }
        if ((tertiary as HashType?) == null) {
            throw GeneralSecurityException("hash type is not set")
        }
        if ((quaternary as HmacVariant?) == null) {
            throw GeneralSecurityException("variant is not set")
        }
        if (keySize < 16) {
            throw InvalidAlgorithmParameterException(
                String.format(
                    "Invalid key size in bytes %d; must be at least 16 bytes",
                    primary as Int
                )
            )
        }
        val tagSizeInBytes: Int = secondary as Int
        val hashType: HashType = tertiary as HashType
        if (tagSizeInBytes < 10) {
            throw GeneralSecurityException(
                String.format(
                    "Invalid tag size in bytes %d; must be at least 10 bytes", tagSizeInBytes
                )
            )
        }
        // Tag size limits equal the digest lengths: 20, 28, 32, 48 and 64 bytes for SHA1 through
        // SHA512.
        when (hashType) {
            HashType.SHA1 -> if (tagSizeInBytes > 20) {
                throw GeneralSecurityException(
                    String.format(
                        "Invalid tag size in bytes %d; can be at most 20 bytes for SHA1",
                        tagSizeInBytes
                    )
                )
            }

            HashType.SHA224 -> if (tagSizeInBytes > 28) {
                throw GeneralSecurityException(
                    String.format(
                        "Invalid tag size in bytes %d; can be at most 28 bytes for SHA224",
                        tagSizeInBytes
                    )
                )
            }

            HashType.SHA256 -> if (tagSizeInBytes > 32) {
                throw GeneralSecurityException(
                    String.format(
                        "Invalid tag size in bytes %d; can be at most 32 bytes for SHA256",
                        tagSizeInBytes
                    )
                )
            }

            HashType.SHA384 -> if (tagSizeInBytes > 48) {
                throw GeneralSecurityException(
                    String.format(
                        "Invalid tag size in bytes %d; can be at most 48 bytes for SHA384",
                        tagSizeInBytes
                    )
                )
            }

            HashType.SHA512 -> if (tagSizeInBytes > 64) {
                throw GeneralSecurityException(
                    String.format(
                        "Invalid tag size in bytes %d; can be at most 64 bytes for SHA512",
                        tagSizeInBytes
                    )
                )
            }

            else -> throw GeneralSecurityException("unknown hash type; must be SHA256, SHA384 or SHA512")
        }
        return HmacParameters.builder().setKeySizeBytes(primary as Int).setTagSizeBytes(secondary as Int)
            .setVariant(quaternary as HmacVariant).setHashType(tertiary as HashType).build()
    }

    override fun onFlush() {
        // Cancels the two pending flush timers registered as ids 1 and 2 by the `EventBundler`
        // constructor: each is removed from the handler's message queue and from its task table,
        // so neither fires after this callback.
        val n = quaternary as TimerHandler as TimerHandlerImpl
        n.removeMessages(1)
        n.tasks.remove(1)
        n.removeMessages(2)
        n.tasks.remove(2)
    }

    /**
     * All four sizes must be set. The derived key must be 16 or 32 bytes, the input key at least
     * that long, and the segment size more than derived + 24. For example, with a derived size of
     * 16, a segment of 40 bytes is rejected and 41 passes. An input key of 16 with a derived size
     * of 32 is rejected.
     */
    @Throws(GeneralSecurityException::class)
    fun buildHkdfParameters(): AesGcmHkdfStreamingParameters {
        if ((primary as Int?) == null) {
            throw GeneralSecurityException("keySizeBytes needs to be set")
        }
        val derivedKeySize = secondary as Int?
        if (derivedKeySize == null) {
            throw GeneralSecurityException("derivedAesGcmKeySizeBytes needs to be set")
        }
        if ((tertiary as HkdfHashType?) == null) {
            throw GeneralSecurityException("hkdfHashType needs to be set")
        }
        if ((quaternary as Int?) == null) {
            throw GeneralSecurityException(
                "ciphertextSegmentSizeBytes needs to be set"
            )
        }
        if (derivedKeySize != 16 && (secondary as Int) != 32) {
            throw GeneralSecurityException(
                "derivedAesGcmKeySizeBytes needs to be 16 or 32, not " + (secondary as Int)
            )
        }
        if ((primary as Int) < (secondary as Int)) {
            throw GeneralSecurityException(
                "keySizeBytes needs to be at least derivedAesGcmKeySizeBytes, i.e., "
                        + (secondary as Int)
            )
        }
        if ((quaternary as Int) <= (secondary as Int) + 24) {
            throw GeneralSecurityException(
                "ciphertextSegmentSizeBytes needs to be at least"
                        + " derivedAesGcmKeySizeBytes + 25, i.e., "
                        + ((secondary as Int) + 25)
            )
        }
        return AesGcmHkdfStreamingParameters.builder().setKeySizeBytes(primary as Int)
            .setDerivedAesGcmKeySizeBytes(secondary as Int).setHkdfHashType(tertiary as HkdfHashType)
            .setCiphertextSegmentSizeBytes(quaternary as Int).build()
    }

    override fun onEventRecorded(event: ClickstreamEvent) {
        recordEvent(event.data)
    }

    /**
     * Needs the parameters and both key byte strings. Their sizes must match the parameters, and
     * an ID must be present exactly when the parameters require one. A missing AES or HMAC key
     * falls through to the final throw.
     */
    @Throws(GeneralSecurityException::class)
    fun buildAesCtrHmacParameters(): AesCtrHmacAeadKey {
        val parameters = primary as AesCtrHmacAeadParameters?
        if (parameters == null) {
            throw GeneralSecurityException("Cannot build without parameters")
        }
        val aesKey = secondary as SecretBytes?
        if (aesKey != null) {
            val hmacKey = tertiary as SecretBytes?
            if (hmacKey != null) {
                if (parameters.aesKeySizeBytes != aesKey.size()) {
                    throw GeneralSecurityException("AES key size mismatch")
                }
                if (parameters.hmacKeySizeBytes != hmacKey.size()) {
                    throw GeneralSecurityException("HMAC key size mismatch")
                }
                if (parameters.hasIdRequirement() && (quaternary as Int?) == null) {
                    throw GeneralSecurityException(
                        "Cannot create key without ID requirement with parameters with ID requirement"
                    )
                }
                if (!(primary as AesCtrHmacAeadParameters).hasIdRequirement() && (quaternary as Int?) != null) {
                    throw GeneralSecurityException(
                        "Cannot create key with ID requirement with parameters without ID requirement"
                    )
                }
                // Working out the prefix here throws `IllegalStateException` for an unknown
                // variant before the builder is reached. The ID checks above ensure `quaternary`
                // is set whenever the parameters require an ID.
                val outputPrefixType = (primary as AesCtrHmacAeadParameters).variant
                val prefix: ByteSequence
                if (outputPrefixType == AeadVariant.NO_PREFIX) {
                    prefix = OutputPrefixUtil.EMPTY_PREFIX
                } else if (outputPrefixType == AeadVariant.CRUNCHY) {
                    prefix = OutputPrefixUtil.getLegacyOutputPrefix(quaternary as Int)
                } else {
                    if (outputPrefixType != AeadVariant.TINK) {
                        throw IllegalStateException(
                            "Unknown AesCtrHmacAeadParameters.Variant: "
                                    + (primary as AesCtrHmacAeadParameters).variant
                        )
                    }
                    prefix = OutputPrefixUtil.getTinkOutputPrefix(quaternary as Int)
                }
                // The library's builder derives the same prefix from the parameters' variant.
                return AesCtrHmacAeadKey.builder().setParameters(primary as AesCtrHmacAeadParameters)
                    .setAesKeyBytes(secondary as SecretBytes).setHmacKeyBytes(tertiary as SecretBytes)
                    .setIdRequirement(quaternary as Int?).build()
            }
        }
        // Reached when either the AES key or the HMAC key slot is null.
        throw GeneralSecurityException("Cannot build without key material")
    }

    @Throws(GeneralSecurityException::class)
    fun buildAesGcmParameters(): AesGcmParams {
        val keySize = primary as Int?
        if (keySize == null) {
            throw GeneralSecurityException("Key size is not set")
        }
        if ((secondary as Int?) == null) {
            throw GeneralSecurityException("IV size is not set")
        }
        if ((quaternary as AesGcmParams.Variant?) == null) {
            throw GeneralSecurityException("Variant is not set")
        }
        if ((tertiary as Int?) == null) {
            throw GeneralSecurityException("Tag size is not set")
        }
        return AesGcmParams.builder().setKeySizeBytes(keySize).setIvSizeBytes(secondary as Int)
            .setTagSizeBytes(tertiary as Int).setVariant(quaternary as AesGcmParams.Variant).build()
    }

    @Throws(GeneralSecurityException::class)
    fun buildVariantParameters(): AesEaxParams {
        val keySize = primary as Int?
        if (keySize == null) {
            throw GeneralSecurityException("Key size is not set")
        }
        if ((quaternary as AesEaxParams.Variant?) == null) {
            throw GeneralSecurityException("Variant is not set")
        }
        if ((secondary as Int?) == null) {
            throw GeneralSecurityException("IV size is not set")
        }
        if ((tertiary as Int?) == null) {
            throw GeneralSecurityException("Tag size is not set")
        }
        return AesEaxParams.builder().setKeySizeBytes(keySize).setIvSizeBytes(secondary as Int)
            .setTagSizeBytes(tertiary as Int).setVariant(quaternary as AesEaxParams.Variant).build()
    }

    /**
     * Collects the names of all missing fields before throwing, so one message lists them all. For
     * example, a missing name and pid give "Missing required properties: processName pid". The
     * fields are passed to `ProcessDetails` in the order name, pid, importance, default flag,
     * which differs from the slot order.
     */
    fun buildProcessInfo(): ProcessDetails {
        var missing = if ((primary as String?) == null) " processName" else ""
        if ((tertiary as Int?) == null) {
            missing += " pid"
        }
        if ((quaternary as Int?) == null) {
            missing += " importance"
        }
        if ((secondary as Boolean?) == null) {
            missing += " defaultProcess"
        }
        if (missing.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:$missing")
        }
        return ProcessDetails(
            primary as String,
            tertiary as Int,
            quaternary as Int,
            secondary as Boolean
        )
    }

    /**
     * Same missing-field scheme; the variant is reported first, and the result takes variant, key,
     * value and template version from the second, first, third and fourth slots.
     */
    fun buildRolloutAssignment(): RolloutAssignment {
        var missing = if ((secondary as RolloutVariant?) == null) " rolloutVariant" else ""
        if ((primary as String?) == null) {
            missing += " parameterKey"
        }
        if ((tertiary as String?) == null) {
            missing += " parameterValue"
        }
        if ((quaternary as Long?) == null) {
            missing += " templateVersion"
        }
        if (missing.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:$missing")
        }
        return RolloutAssignment(
            secondary as RolloutVariant,
            primary as String,
            tertiary as String,
            quaternary as Long
        )
    }

    /**
     * Same scheme for the operating system; the platform in `tertiary` is reported first but
     * passed second to `OperatingSystem`.
     */
    fun buildOperatingSystem(): OperatingSystem {
        var missing = if ((tertiary as Int?) == null) " platform" else ""
        if ((primary as String?) == null) {
            missing += " version"
        }
        if ((quaternary as String?) == null) {
            missing += " buildVersion"
        }
        if ((secondary as Boolean?) == null) {
            missing += " jailbroken"
        }
        if (missing.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:$missing")
        }
        val platform = tertiary as Int
        val version = primary as String
        val buildVersion = quaternary as String
        val jailbroken = secondary as Boolean
        return OperatingSystem(version, platform, buildVersion, jailbroken)
    }

    /**
     * Called for a weak reference taken from the queue. Under the monitor, the key's map entry is
     * removed. Then the method stops if the reference is not cacheable or no longer holds a
     * resource. Otherwise, outside the lock, the resource is wrapped again and reported as
     * released to the engine, so the engine's callback runs without holding this instance's lock.
     */
    fun onReferenceCleared(ref: WeakResourceRef) {
        val strongRef = synchronized(this) {
            (secondary as HashMap<ResourceKey, WeakResourceRef>).remove(ref.key)
            if (!ref.isCacheable) {
                return
            }
            ref.resource ?: return
        }
        val released = PooledResource(strongRef, true, false, ref.key, quaternary as ResourceEngine)
        (quaternary as ResourceEngine).onResourceReleased(ref.key, released)
    }

    /**
     * Loads every stored timing point for the event's `syntheticId` and appends them to `e.points`
     * without clearing what is already there. Integer flag columns become true when non-zero;
     * nullable columns stay null. Each entity's property map becomes `AnalyticsProperty` pairs in
     * the map's own order. Each point keeps its row id and parent event id, so later updates can
     * find the row.
     */
    fun loadTimingPoints(e: TimingEvent) {
        val points = e.points
        val dao = quaternary as TimingPointDao
        val syntheticId = e.syntheticId
        // read points from database
        val query = RoomSQLiteQuery.acquire(
            "SELECT * FROM sba_perfmon_timing_points WHERE timing_event_id = (?)",
            1
        )
        query.bindLong(1, syntheticId)
        val database: RoomDatabase = dao.database as ClickstreamAnalyticsDB_Impl
        database.assertNotSuspendingTransaction()
        val cursor = dbQuery(database, query, false, null)
        val timingPointsFromDb: ArrayList<TimingPointEntity> = try {
            val idColumn = getColumnIndexOrThrow(cursor, "_id")
            val timingEventIdColumn = getColumnIndexOrThrow(cursor, "timing_event_id")
            val nameColumn = getColumnIndexOrThrow(cursor, "name")
            val timeStampColumn = getColumnIndexOrThrow(cursor, "time_stamp")
            val indexColumn = getColumnIndexOrThrow(cursor, "index")
            val vpnColumn = getColumnIndexOrThrow(cursor, "vpn")
            val internetColumn = getColumnIndexOrThrow(cursor, "internet")
            val connectionTypeColumn = getColumnIndexOrThrow(cursor, "connection_type")
            val cellularProviderColumn = getColumnIndexOrThrow(cursor, "cellular_provider")
            val foregroundColumn = getColumnIndexOrThrow(cursor, "foreground")
            val internalIpColumn = getColumnIndexOrThrow(cursor, "internal_ip")
            val geoLatitudeColumn = getColumnIndexOrThrow(cursor, "geo_latitude")
            val geoLongitudeColumn = getColumnIndexOrThrow(cursor, "geo_longitude")
            val batteryLevelColumn = getColumnIndexOrThrow(cursor, "battery_level")
            val freeRamColumn = getColumnIndexOrThrow(cursor, "free_ram")
            val freeHddColumn = getColumnIndexOrThrow(cursor, "free_hdd")
            val fpsColumn = getColumnIndexOrThrow(cursor, "fps")
            val propertiesColumn = getColumnIndexOrThrow(cursor, "properties_map")
            // The list is sized to the cursor's row count, so it never has to grow while reading.
            val list = ArrayList<TimingPointEntity>(cursor.count)
            while (cursor.moveToNext()) {
                val id = cursor.getLong(idColumn)
                val timingEventId = cursor.getLong(timingEventIdColumn)
                val name = cursor.getString(nameColumn)
                val timeStamp = cursor.getString(timeStampColumn)
                val index = cursor.getInt(indexColumn)
                val isVpn = cursor.getInt(vpnColumn) != 0
                val isInternet = cursor.getInt(internetColumn) != 0
                val connectionType = if (cursor.isNull(connectionTypeColumn)) null else cursor.getString(connectionTypeColumn)
                val cellularProvider = if (cursor.isNull(cellularProviderColumn)) null else cursor.getString(cellularProviderColumn)
                val isForeground = cursor.getInt(foregroundColumn) != 0
                val internalIp = if (cursor.isNull(internalIpColumn)) null else cursor.getString(internalIpColumn)
                val geoLatitude = if (cursor.isNull(geoLatitudeColumn)) null else cursor.getString(geoLatitudeColumn)
                val geoLongitude = if (cursor.isNull(geoLongitudeColumn)) null else cursor.getString(geoLongitudeColumn)
                val batteryLevel = if (cursor.isNull(batteryLevelColumn)) null else cursor.getString(batteryLevelColumn)
                val freeRam = if (cursor.isNull(freeRamColumn)) null else cursor.getLong(freeRamColumn)
                val freeHdd = if (cursor.isNull(freeHddColumn)) null else cursor.getLong(freeHddColumn)
                val fps = if (cursor.isNull(fpsColumn)) null else cursor.getString(fpsColumn)
                val propertiesJson = if (cursor.isNull(propertiesColumn)) null else cursor.getString(propertiesColumn)
                val properties: Map<String, String>? =
                    if (propertiesJson != null && !propertiesJson.isBlank()) {
                        // Same JSON rule as the profile read: a null or blank column gives an
                        // empty map, and bad JSON throws once the cursor is closed.
                        Json.decodeFromString<Map<String, String>?>(propertiesJson)
                    } else {
                        emptyMap()
                    }
                list.add(
                    TimingPointEntity(
                        id, timingEventId, name, timeStamp, index, isVpn, isInternet, connectionType,
                        cellularProvider, isForeground, internalIp, geoLatitude, geoLongitude, batteryLevel,
                        freeRam, freeHdd, fps, properties
                    )
                )
            }
            list
        } finally {
            cursor.close()
            query.release()
        }
        val convertedPoints: List<TimingPoint> = if (timingPointsFromDb.isEmpty()) {
            emptyList()
        } else {
            timingPointsFromDb.map { t ->
                val properties = ArrayList<AnalyticsProperty>()
                val propertiesMap = t.properties
                if (propertiesMap != null) {
                    for ((key, value) in propertiesMap) {
                        properties.add(AnalyticsProperty(key, value.toString()))
                    }
                }
                val point = TimingPoint(
                    t.pointName,
                    t.index,
                    t.vpn,
                    t.internet,
                    t.connectionType,
                    t.cellularProvider,
                    t.foreground,
                    t.internalIP,
                    t.geoLatitude,
                    t.geoLongitude,
                    t.batteryLevel,
                    t.freeRam,
                    t.freeHdd,
                    t.fps,
                    properties,
                    t.timeStamp
                )
                point.syntheticId = t.ownId
                point.timingEventSyntheticId = t.timingEventId
                point
            }
        }
        points.addAll(convertedPoints)
    }

    /**
     * For kind 8 it prints the sizes of the four arrays; other kinds except 13 use the default
     * text. For kind 13, from thread "main" with chain [A, B] and cycle class C, it prints the
     * header, A, "depends on: B", "depends on (cycle is here): C" and then the stack trace. A null
     * throwable throws `NullPointerException` with the given message.
     */
    override fun toString(): String {
        return if (kind == 8) {
            ("StreamMap with indices of " +
                    (primary as IntArray).size + " folders, offsets of "
                    + (secondary as LongArray).size
                    + " packed streams, first files of "
                    + (tertiary as IntArray).size
                    + " folders and folder indices for " + (quaternary as IntArray).size
                    + " files")
        } else if (kind == 13) {
            val message = StringBuilder("\n\t| Dependency chain (started from thread - ")
            message.append(primary as String)
            message.append(")\n\t| ")

            // The chain is a `LinkedHashSet`, so classes print in the order they were added and a
            // class appears at most once.
            val clazzes: Iterator<Class<*>> = (quaternary as LinkedHashSet<Class<*>>).iterator()
            if (clazzes.hasNext()) {
                val clazz: Class<*> = clazzes.next()
                message.append("\n\t| \t\t")
                message.append(clazz.name)
            }

            while (clazzes.hasNext()) {
                message.append("\n\t| \t\t\t\tdepends on: ")
                message.append(clazzes.next().name)
            }

            if ((tertiary as Class<*>?) != null) {
                message.append("\n\t| \t\t\t\tdepends on (cycle is here): ")
                message.append((tertiary as Class<*>).name)
            }

            val withStacktrace = message.append("\n\n\n\t| Stacktrace:\n")
            val throwable = secondary as Throwable?
            Preconditions.requireNonNull(throwable, "Not null throwable expected")
            val stringWriter = StringWriter()
            throwable!!.printStackTrace(PrintWriter(stringWriter))
            withStacktrace.append(stringWriter.toString()).toString()
        } else {
            super.toString()
        }
    }

    /**
     * Scans the open tags from the most recently opened backwards and returns the nearest tag
     * whose name equals `key`. A null key, or no match before the stack bottom, gives null. For
     * example, with open tags [p, b, i] and no alias, asking for "p" passes i and b and returns
     * the p tag.
     */
    fun findItemByKey(key: String?): OpenTag? {
        if (key != null) {
            val openTags = primary as ArrayList<OpenTag>
            val iterator = openTags.listIterator(openTags.size)
            val matchedRevived = ((quaternary as TagDictionary).tags as TagMap).get(key) as TagInfo?
            val matchedRevivedLabel = matchedRevived?.alias

            while (iterator.hasPrevious()) {
                val currentItem: OpenTag = iterator.previous()
                if (key == currentItem.name) {
                    return currentItem
                }

                // The search stops at the first tag matching the alias.
                if ((matchedRevivedLabel != null)
                    && (matchedRevivedLabel == currentItem.name)) {
                    return null
                }
            }
        }
        return null
    }

    /**
     * Merges the parameters of every provider in provider order into one map. When providers
     * repeat a key, the later value wins, but the key stays at the place it first appeared. The
     * map becomes "k:v" pairs joined by "/"; for example, {a:1} and {b:2} give "a:1/b:2". A
     * name-based UUID of the UTF-8 bytes follows, so the same parameters always give the same id.
     * The id is cached in `primary` and saved with `apply`, which writes to disk in the
     * background.
     */
    fun generateStaticId() {
        val parameterProviders = (secondary as Holder).value as List<DeviceParameterProvider>
        val allParameters = parameterProviders
            .flatMap { parameterProvider ->
                parameterProvider.getParameters().entries.toList()
            }

        val sortedParams = allParameters
            .associate { entry ->
                entry.key to entry.value
            }

        val keyParams = sortedParams
            .entries
            .joinToString("/") { "${it.key}:${it.value}" }
        val bytesContent = keyParams
            .toByteArray(Charsets.UTF_8)

        val staticId = UUID.nameUUIDFromBytes(bytesContent).toString()
        primary = staticId

        ((tertiary as Holder).value as Lazy<SharedPreferences>).value
            .edit()
            .putString("device_static_id", staticId)
            .apply()
    }

    /**
     * Returns a map image for a pin and reuses bitmaps through an LRU cache keyed by the label
     * text plus the selection flag. For example, text "5" and unselected gives the key "5false".
     * On a miss, the shared binding is set up, measured, laid out and drawn into a pooled bitmap.
     * Any failure during drawing falls back to `PinBitmapRenderer`. The pin's `pinnable` must be
     * an `OrderCheckResponseStore`.
     */
    fun createPinImage(a: MapPin, logos: HashMap<*, *>): Image {
        val hashImageCache: LruCache<String, Bitmap> = secondary as PinBitmapCache
        val context = primary as Context
        val orderCheck = a.pinnable as OrderCheckResponseStore

        val title: CharSequence = if (orderCheck.isFull) {
            orderCheck.getAmountText(context)
        } else {
            orderCheck.getShortCountText(context)
        }

        val isSelected = a.selected

        val uniqueKey: String = "" + title + isSelected

        var bitmap: Bitmap? = hashImageCache.get(uniqueKey)

        if (bitmap == null) {
            getViewBinding().pinLabel.text = if (orderCheck.isFull) {
                orderCheck.getAmountText(context)
            } else {
                orderCheck.getShortCountText(context)
            }
            val background: View = getViewBinding().pinBackground
            // The background is always tinted green. The text is white when selected, black when
            // unselected and not full, and green when unselected and full.
            var colorText = R.color.green_text_color
            background.backgroundTintList =
                ColorStateList.valueOf(ContextCompat.getColor(context, R.color.green_text_color))
            getViewBinding().pinLabel.setBackgroundResource(
                if (a.selected) R.drawable.pin_selected else R.drawable.pin_unselected
            )
            val label: TextView = getViewBinding().pinLabel
            if (a.selected) {
                colorText = R.color.white_text_color
            } else if (!orderCheck.isFull) {
                colorText = R.color.black_text_color
            }
            label.setTextColor(ContextCompat.getColor(context, colorText))
            getViewBinding().pinLabel.isSelected = a.selected

            getViewBinding().container.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // Passing 0 for both sizes is an unspecified measure spec, so the container takes its
            // wrap-content size before layout.
            getViewBinding().container.measure(0, 0)
            getViewBinding().container.layout(
                0,
                0,
                getViewBinding().container.measuredWidth,
                getViewBinding().container.measuredHeight
            )

            // Glide's drawable lock is held for the whole draw and released in `finally`, so a
            // failure cannot leave it held.
            val lock: Lock = DrawLocks.getBitmapDrawableLock()
            lock.lock()
            bitmap = try {
                val pool = tertiary as BitmapPool
                val measuredWidth = getViewBinding().container.measuredWidth
                // A zero measured size falls back to 71×54 dp, so `pool.get` never receives a zero
                // dimension.
                val w = if (measuredWidth > 0) measuredWidth else Dimens.dpToPx(71)
                val measuredHeight = getViewBinding().container.measuredHeight
                val h = if (measuredHeight > 0) measuredHeight else Dimens.dpToPx(54)
                val drawn = pool.get(w, h, Bitmap.Config.ARGB_8888)

                val canvas = Canvas(drawn)
                // Colour 0 is fully transparent; the bitmap is cleared before the views are drawn
                // onto it.
                canvas.drawColor(0)
                getViewBinding().container.draw(canvas)
                // Detaching the canvas leaves the bitmap with no canvas pointing at it once it is
                // cached.
                canvas.setBitmap(null)

                drawn
            } catch (exception: Throwable) {
                PinBitmapRenderer(context, 0).renderPin(a, logos as HashMap<String, android.graphics.drawable.Drawable>)
            } finally {
                lock.unlock()
            }
            // Both the drawn bitmap and the fallback are cached under the same key, so a fallback
            // image is reused until the cache evicts it.
            hashImageCache.put(uniqueKey, bitmap!!)
        }

        return imageFromBitmap(DGis.context(), bitmap)
    }

    /**
     * Reads one `sba_meta` row by `_id` through the same DAO's `flags` database, and returns null
     * when no row exists. Only `customIdentifiers` is JSON: null or blank gives an empty map, and
     * bad JSON throws after the cursor and query are freed.
     */
    fun readMetaRecord(id: Int): MetaEntity? {
        val dao = primary as MetaProfileDao
        val query = RoomSQLiteQuery.acquire("SELECT * FROM sba_meta WHERE _id = ? LIMIT 1", 1)
        query.bindLong(1, id.toLong())
        val database: RoomDatabase = dao.flags as ClickstreamAnalyticsDB_Impl
        database.assertNotSuspendingTransaction()
        var meta: MetaEntity? = null
        val cursor = dbQuery(database, query, false, null)
        try {
            val idColumn = getColumnIndexOrThrow(cursor, "_id")
            val apiKeyColumn = getColumnIndexOrThrow(cursor, "apiKey")
            val sdkVersionColumn = getColumnIndexOrThrow(cursor, "sdkVersion")
            val deviceVendorColumn = getColumnIndexOrThrow(cursor, "deviceVendor")
            val deviceModelColumn = getColumnIndexOrThrow(cursor, "deviceModel")
            val deviceMemorySizeColumn = getColumnIndexOrThrow(cursor, "deviceMemorySize")
            val operationSystemVersionColumn = getColumnIndexOrThrow(cursor, "operationSystemVersion")
            val systemLanguageColumn = getColumnIndexOrThrow(cursor, "systemLanguage")
            val screenSizeColumn = getColumnIndexOrThrow(cursor, "screenSize")
            val applicationNameColumn = getColumnIndexOrThrow(cursor, "applicationName")
            val deviceAbiColumn = getColumnIndexOrThrow(cursor, "deviceAbi")
            val customIdentifiersColumn = getColumnIndexOrThrow(cursor, "customIdentifiers")
            if (cursor.moveToFirst()) {
                val metaId = cursor.getInt(idColumn)
                val apiKey = cursor.getString(apiKeyColumn)
                val sdkVersion = cursor.getString(sdkVersionColumn)
                val deviceVendor = cursor.getString(deviceVendorColumn)
                val deviceModel = cursor.getString(deviceModelColumn)
                val deviceMemorySize = cursor.getString(deviceMemorySizeColumn)
                val operationSystemVersion = cursor.getString(operationSystemVersionColumn)
                val systemLanguage = cursor.getString(systemLanguageColumn)
                val screenSize = cursor.getString(screenSizeColumn)
                val applicationName = cursor.getString(applicationNameColumn)
                val deviceAbi = cursor.getString(deviceAbiColumn)
                val customIdentifiersJson =
                    if (cursor.isNull(customIdentifiersColumn)) null else cursor.getString(customIdentifiersColumn)
                val customIdentifiers: Map<String, String>? =
                    if (customIdentifiersJson != null && !customIdentifiersJson.isBlank()) {
                        Json.decodeFromString<Map<String, String>?>(customIdentifiersJson)
                    } else {
                        emptyMap()
                    }
                meta = MetaEntity(
                    metaId, apiKey, sdkVersion, deviceVendor, deviceModel, deviceMemorySize,
                    operationSystemVersion, systemLanguage, screenSize, applicationName, deviceAbi,
                    customIdentifiers
                )
            }
        } finally {
            cursor.close()
            query.release()
        }
        return meta
    }

    /**
     * Loads each metadata file at most once. A path is looked up in the concurrent `quaternary`
     * map, re-checked under the instance lock, then loaded, parsed and split between the regional
     * and non-geographic containers. The path is marked only after all entries are stored, so a
     * read or parse error, re-thrown as `IllegalStateException`, lets a later call try again.
     * Every call returns the same shared composite container.
     */
    fun loadResourceFile(path: String): MetadataContainer {
        if (!(quaternary as ConcurrentHashMap<String, String>).containsKey(path)) {
            synchronized(this) {
                if (!(quaternary as ConcurrentHashMap<String, String>).containsKey(path)) {
                    val entries: Collection<PhoneMetadata>
                    try {
                        val stream = (primary as MetadataLoader).loadMetadata(path)
                        entries = (secondary as MetadataParser).parse(stream)
                    } catch (e: IllegalArgumentException) {
                        throw IllegalStateException("Failed to read file $path", e)
                    } catch (e: IllegalStateException) {
                        throw IllegalStateException("Failed to read file $path", e)
                    }
                    for (entry in entries) {
                        val container = tertiary as CompositeMetadataContainer
                        val regionContainer = container.regionContainer as MapBackedMetadataContainer
                        // "001" marks non-geographical entries.
                        if ((regionContainer.keyProvider as KeyProvider).getKeyOf(entry) as String != "001") {
                            regionContainer.accept(entry)
                            continue
                        }
                        (container.nonGeographicContainer as MapBackedMetadataContainer).accept(entry)
                    }
                    (quaternary as ConcurrentHashMap<String, String>).put(path, path)
                }
            }
        }
        return tertiary as CompositeMetadataContainer
    }

    /**
     * Stores all four slots as given; the caller must supply the types the intended methods will
     * cast to.
     */
    constructor(primary: Any?, secondary: Any?, tertiary: Any?, quaternary: Any?, kind: Int) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
        this.tertiary = tertiary
        this.quaternary = quaternary
    }

    /**
     * Delegates to the `Context` constructor with 21, which stores only a `ContextProvider` in
     * `primary`. It then adds a caching provider built around this instance, the config in
     * `secondary` and the adapter in `tertiary`.
     */
    constructor(applicationContext: Context, c2: SdkConfig, d: AppConfig) : this(applicationContext, 21) {
        quaternary = CachingProvider.of(Providers.asDaggerProvider(BindingProvider(this, 1))) as CachingProvider
        secondary = c2
        tertiary = d
    }

    /**
     * Starts a kind 13 dependency chain with `dependencyClass`. A null thread name throws before
     * any slot besides `kind` and the chain is set. The throwable may be null here, but `toString`
     * needs it.
     */
    constructor(dependencyClass: Class<*>, startedThreadName: String?, throwable: Throwable?) {
        kind = 13
        val chain = LinkedHashSet<Class<*>>()
        quaternary = chain
        Preconditions.requireNonNull(startedThreadName, "StartedThreadName is required")
        primary = startedThreadName
        secondary = throwable
        chain.add(dependencyClass)
    }

    /**
     * An empty `primary` means the first `getDeviceStaticId` call reads the preference or
     * generates an id. `quaternary` is a private lock object, so outside code cannot hold that
     * lock.
     */
    constructor(parameterProviders: Holder, preferences: Holder) {
        kind = 25
        secondary = parameterProviders
        tertiary = preferences
        quaternary = Any()
        primary = ""
    }

    /**
     * With index 21, only a `ContextProvider` is stored. Any other index sets up pin rendering:
     * the context, a lazy view binding, a bitmap cache and Glide's bitmap pool. The cache size is
     * a sixteenth of the maximum heap in KiB; for example, a 256 MiB heap gives 262144 / 16 =
     * 16384.
     */
    constructor(variableColor: Context, index: Int) {
        kind = index
        when (index) {
            21 -> {
                primary = ContextProvider(variableColor)
            }
            else -> {
                primary = variableColor
                quaternary = lazy(PinBindingInitializer(this, 14))
                val memoryCacheSize = (Runtime.getRuntime().maxMemory() / 1024).toInt() / 16
                secondary = PinBitmapCache(memoryCacheSize)
                tertiary = Glide.get(variableColor).bitmapPool
            }
        }
    }

    /**
     * Wires the analytics core. The bundler, gateway and native crash watcher each get callbacks
     * that point back to this instance. The watcher's task starts at once on its own executor. Two
     * flush tasks are registered on the timer as ids 1 and 2, the same ids that `onFlush` cancels.
     */
    constructor(
        b: EventBundler,
        networkGateway: NetworkGateway,
        settingsManager: SettingsManager,
        timerHandler: TimerHandler,
        nativeCrashWatcher: NativeCrashWatcher?,
        nativeCrashHandler: NativeCrashHandler?
    ) {
        kind = 16

        primary = b
        secondary = networkGateway
        tertiary = settingsManager
        quaternary = timerHandler

        b.listener = CrashReadyListener(this)
        networkGateway.requestCallback = GatewayCallback(this, 8)
        networkGateway.resultCallback = Holder(this, 1)

        if (nativeCrashWatcher != null) {
            nativeCrashWatcher.listener = CrashCallback(this, 6)
            nativeCrashWatcher.executor.execute(NativeCrashTask(nativeCrashWatcher, 0))
        }

        (timerHandler as TimerHandlerImpl).register(FlushTask(this, 1), 1)
        timerHandler.register(FlushTask(this, 0), 2)
    }

    /**
     * Keeps the meta, profile, session and crash DAOs. The record readers above cast `primary` as
     * `MetaProfileDao`.
     */
    constructor(dataBase: ClickstreamAnalyticsDB) {
        kind = 10
        primary = dataBase.metaDao
        secondary = dataBase.profileDao
        tertiary = dataBase.sessionDao
        quaternary = dataBase.crashDao
    }

    /**
     * The deque holds at most 20 waiting messages; `enqueueMessage` drops extras until
     * `dispatchQueuedMessage` drains it.
     */
    constructor(backgroundContext: CoroutineContext) {
        kind = 29
        primary = backgroundContext
        tertiary = LinkedBlockingDeque<Message>(20)
        quaternary = LifecycleServiceConnection(this, 1)
    }

    /**
     * The path map starts empty, so the first `loadResourceFile` call for any path loads and
     * parses it.
     */
    constructor(key: MetadataLoader, loader: MetadataParser, registry: CompositeMetadataContainer) {
        kind = 20
        primary = key
        secondary = loader
        tertiary = registry
        quaternary = ConcurrentHashMap<String, String>()
    }

    /**
     * The chain tail starts as an already-completed task with a null result, so the first callable
     * runs without waiting. `tertiary` is the lock for appending to the chain. The worker runs a
     * `HelperTask` for this instance as soon as it is built.
     */
    constructor(worker: ExecutorService) {
        kind = 22
        secondary = Tasks.forResult<Any?>(null)
        tertiary = Any()
        quaternary = ThreadLocal<Boolean>()
        primary = worker
        worker.execute(HelperTask(this, 18))
    }

    /**
     * HashMap(map) copies each map, so later registrations on this instance leave the registry's
     * maps unchanged.
     */
    // tink's SerializationRegistry keeps its maps private: the registry is a kind 4 instance's four maps
    constructor(registry: MultiHelper) {
        // Every slot of the source must hold a map, or the cast throws. Here the four maps come
        // from another instance, unlike `constructor(4)`, which starts with empty ones.
        kind = 4
        primary = HashMap(registry.primary as Map<*, *>)
        secondary = HashMap(registry.secondary as Map<*, *>)
        tertiary = HashMap(registry.tertiary as Map<*, *>)
        quaternary = HashMap(registry.quaternary as Map<*, *>)
    }

    constructor(tagDictionary: TagDictionary) {
        // Starts with no open tags, no current element and an empty set; `findItemByKey` looks up
        // aliases in the dictionary kept in `quaternary`.
        kind = 23
        quaternary = tagDictionary
        primary = ArrayList<OpenTag>()
        secondary = null
        tertiary = HashSet<Any?>()
    }

    constructor(kind: Int) {
        this.kind = kind
        // Kind 4 gets four empty registry maps. Kind 15 gets a single-thread executor, the
        // weak-reference map and the reference queue; it starts a `HelperTask` right away. Any
        // other kind gets an empty `ArrayDeque` in `quaternary` and nothing else.
        when (kind) {
            4 -> {
                primary = HashMap<Any?, Any?>()
                secondary = HashMap<Any?, Any?>()
                tertiary = HashMap<Any?, Any?>()
                quaternary = HashMap<Any?, Any?>()
            }
            15 -> {
                val executor: Executor = Executors.newSingleThreadExecutor(BackgroundThreadFactory())
                secondary = HashMap<ResourceKey, WeakResourceRef>()
                tertiary = ReferenceQueue<Any?>()
                primary = executor
                executor.execute(HelperTask(this, 13))
            }
            else -> {
                primary = null
                secondary = null
                tertiary = null
                quaternary = ArrayDeque<Any?>()
            }
        }
    }

    constructor(streaming: AesGcmHkdfStreaming) {
        // Only the streaming primitive is stored; `init` must run on this instance before any
        // `decryptSegment` call.
        kind = 9
        quaternary = streaming
    }
}
