/*
 * TaggedDispatcher is a single class that implements many unrelated callback and adapter
 * interfaces and picks its behaviour from the integer `kind`. The object each behaviour works on
 * sits in `target`. Each constructor sets `kind` and fills `target`: a character trie, a
 * class-name map, a logger, a latch, a configured Gson, a HashSet, or an object the caller passes
 * in. Methods such as execute, onScanResults, dispose and unregister switch on `kind` and cast
 * `target` to the type that branch expects, so an instance only works for the interfaces that
 * match how it was built. loadNativeLibrary stores a Brg in `target`, and isNativeLoaded and
 * nativeLibrary then read it under the same instance lock. The companion holds one shared
 * instance.
 */
package app.dispatch2

import android.content.ComponentCallbacks
import android.content.Context
import android.hardware.display.DisplayManager
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import android.util.Log
import android.view.View
import androidx.core.util.Pair
import app.binding.FragmentFactory
import app.checkout.SwitchRunnable
import app.core.contracts.CallbackException
import app.core.contracts.CallbackRegistrar
import app.core.contracts.CallbackUnregistrar
import app.coroutines.actions.OrderItemDialog
import app.data2.OrdersRepository
import app.data2.SessionRepository
import app.device.CryptoUtil
import app.device.DefaultValueException
import app.device.PermissionDeniedException
import app.device.TaggedDelegate
import app.device.TypedValueException
import app.home2.HomeFragment
import app.injection.AppComponent
import app.network.AnalyticsRequestImpl
import app.network.EventSender
import app.network3.ErrorResponse
import app.sdk2.SdkAdapter
import app.section.DiffableItem
import dagger.internal.DaggerCollections
import calls.CallFuture
import calls.DelegateProvider
import retrofit2.Call
import retrofit2.CallAdapter
import cell.CellScanCallback
import cell.OnlyCellClient
import logging.ChatLogger
import com.cyroren.pz.R
import com.cyroren.pz.notifications.HcmService
import com.cyroren.pz.valueobject.OfferSpecialsTab
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.huawei.hms.location.LocationRequest
import com.huawei.hms.support.api.entity.location.updates.RequestLocationUpdatesResponse
import com.huawei.location.RequestLocationUpdatesTaskCall
import com.huawei.location.router.RouterResponse
import com.huawei.location.router.entity.StatusInfo
import app.util.ParcelListHelper
import common.PreviewDecoder
import events.SendRequest
import events.TlsSocketFactory
import executors.TaskExecutor
import http.HttpResponse
import imaging.BitmapConfigs
import javax.inject.Provider
import io.jaldafen.android.data.network.ConversationReplyChangedMessageDeserializer
import io.jaldafen.android.data.network.ConversationReplyMessageDeserializer
import io.jaldafen.android.data.network.ErrorDeserializer
import io.jaldafen.android.data.network.PopUpDeserializer
import io.jaldafen.android.data.network.wss_responses.k_2
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.Job
import location.ClientSubscriber
import logging.LocationLog
import metrics.MetricType
import nlp.NlpClient
import org.json.JSONException
import org.json.JSONObject
import com.google.common.collect.ImmutableMap
import scancache.ScanCache
import app.security.SecurityUtils
import settings.AppSettings
import settings.SettingsParser
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.encoders.json.JsonDataEncoderBuilder
import websocket.ConnectionTarget
import websocket.HostAddress
import websocket.SocketConnector
import wifi.WifiAndCellClient
import wifi.WifiScanFilter
import wifiscan.WifiScanCallback
import zone.bi.mobile.fingerprint.impl.ntl.Brg
import java.io.IOException
import java.io.StringWriter
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Type
import java.net.URI
import java.util.Collections
import java.util.HashSet
import java.util.Locale
import java.util.concurrent.CountDownLatch
import java.util.regex.Pattern
import javax.net.SocketFactory
import javax.net.ssl.SSLSocketFactory

class TaggedDispatcher : OrderItemDialog,
    CallbackUnregistrar,
    ClientSubscriber,
    CallAdapter<Any, Any>,
    OnFailureListener,
    OnSuccessListener<Any?>,
    DisposableHandle,
    app.section.YouTubePlayerOwner,
    EventSender,
    WifiScanCallback,
    CellScanCallback {
    /**
     * Selects the branch in the switching methods: 9 and 20 in execute, 26 in onScanResults, 1 in
     * dispose, 3 in unregister, and 8, 12, 13 and 14 in the Int constructor; any other value falls
     * to each method's else branch.
     */
    @JvmField
    val kind: Int

    /**
     * Its type depends on the constructor and `kind`. Every method casts it without checking, so a
     * mismatch throws ClassCastException. loadNativeLibrary replaces it with a Brg on success.
     */
    @JvmField
    var target: Any? = null

    val nativeLibrary: Brg
        get() {
            // Callers must run loadNativeLibrary successfully before reading this, or it throws a
            // CallbackException.
            if (!isNativeLoaded) {
                throw CallbackException(
                    CryptoUtil.decode(byteArrayOf()),
                )
            }
            return target as Brg
        }

    // Builds a character trie from the text of every item.
    constructor(param: ArrayList<*>) {
        kind = 15
        // The root node gets this dispatcher as owner, and every child copies its parent's owner.
        target = app.util2.Buffers(this)
        // Each item must be an app.util2.Emoji, or the cast throws ClassCastException.
        for (it in param) {
            var node = target as app.util2.Buffers

            for (letter in (it as app.util2.Emoji).text.toCharArray()) {
                // A child is created only for a letter not seen at this depth, so items with a
                // common prefix share nodes. For example, "ab" and "ac" give root→a→{b, c}, not
                // two separate 'a' nodes.
                if (!node.children.containsKey(letter)) {
                    node.children[letter] = app.util2.Buffers(node.owner)
                }

                node = node.children[letter] as app.util2.Buffers
            }
        }
    }

    constructor(param: ImmutableMap<*, *>) {
        kind = 4
        // An empty input yields the shared empty ImmutableMap instead of a new wrapper.
        target = if (param.isEmpty()) {
            ImmutableMap.of<Any, Any>()
        } else {
            // A linked map keeps the input's iteration order and is pre-sized for `param.size`
            // entries.
            val realSize = DaggerCollections.newLinkedHashMapWithExpectedSize<Any, Any>(param.size)

            realSize.putAll(ImmutableMap.of<Any, Any>())

            for (entry in param.entries) {
                // Every key must be a Class; it is stored under Class.getName(), such as
                // "java.lang.String". unregister looks up this same form with
                // callbacks.javaClass.name.
                realSize[(entry.key as Class<*>).name] = entry.value as Any
            }

            // The read-only view becomes the binding table that unregister's non-3 branch reads.
            Collections.unmodifiableMap(realSize)
        }
    }

    /**
     * `target` stays null here until a later assignment, such as the one in loadNativeLibrary.
     */
    constructor(kind: Int, param: Boolean) {
        this.kind = kind
    }

    /**
     * Wraps an existing object so one of the kind-switching methods can act on it.
     */
    constructor(param1: Any?, param2: Int) {
        kind = param2
        target = param1
    }

    constructor(param: Int) {
        kind = param

        // Kinds 8 and 12 get ChatLoggers built with different arguments, and 13 gets a one-count
        // latch that onSuccess and onFailure release. Every other kind gets a HashSet that
        // unmodifiableSet exposes.
        when (param) {
            8 -> target = ChatLogger(12, false)
            12 -> target = ChatLogger(15)
            13 -> target = CountDownLatch(1)

            // The resulting Gson decodes error responses, conversation replies, reply changes and
            // k_2 pop-ups with their custom deserializers.
            14 -> {
                target = GsonBuilder()
                    .registerTypeAdapter(
                        ErrorResponse::class.java,
                        ErrorDeserializer(),
                    )
                    .registerTypeAdapter(
                        io.jaldafen.android.data.network.wss_responses.ConversationReplyMessage::class.java,
                        ConversationReplyMessageDeserializer(),
                    )
                    .registerTypeAdapter(
                        io.jaldafen.android.data.network.wss_responses.ConversationReplyChangedMessage::class.java,
                        ConversationReplyChangedMessageDeserializer(),
                    )
                    .registerTypeAdapter(
                        k_2::class.java,
                        PopUpDeserializer(),
                    )
                    .create()
            }

            else -> target = HashSet<Any>()
        }
    }

    override fun execute() {
        when (kind) {
            // The task call is completed at once with a RouterResponse whose body is the JSON of
            // an empty RequestLocationUpdatesResponse and whose status is 0, 0, "success".
            9 -> (target as RequestLocationUpdatesTaskCall).onComplete(
                RouterResponse(
                    Gson().toJson(RequestLocationUpdatesResponse()),
                    StatusInfo(0, 0, "success"),
                ),
            )
            // Nothing is submitted when the client reports its cache as available.
            20 -> if (!(target as NlpClient).cacheAvailable) {
                LocationLog.info(
                    "NLPClient",
                    "isCacheAvailable is false, do request",
                )

                TaskExecutor.instance.execute(SwitchRunnable(this, 26))
            }
            else -> {
                // Any other kind treats `target` as a WifiAndCellClient and reports a failed Wi-Fi
                // scan.
                LocationLog.info(
                    "WifiAndCell",
                    "wifi scan fail, code is 10000",
                )

                val client = target as WifiAndCellClient

                // Only a pending message -1 is acted on. It is removed and sent again with no
                // delay, so its handling runs now rather than at its scheduled time. If none is
                // pending, the failure is only logged.
                if (client.handler.hasMessages(-1)) {
                    client.handler.removeMessages(-1)
                    client.handler.sendEmptyMessage(-1)
                }
            }
        }
    }

    override fun onScanResults(scanResults: List<*>?) {
        when (kind) {
            // Kind 26 handles Wi-Fi results. Every other kind treats the list as cell results.
            26 -> {
                // On this Wi-Fi path a null list throws NullPointerException; only the cell path
                // checks for null.
                if (scanResults!!.isEmpty()) {
                    LocationLog.error(
                        "WifiAndCell",
                        "wifi scan success, scanResultList is empty",
                    )
                } else {
                    LocationLog.info(
                        "WifiAndCell",
                        "wifi scan success, scanResultList size is " + scanResults.size,
                    )

                    val client = target as WifiAndCellClient
                    var errorMessage: String
                    // The filter returns a pair whose first value is stored as the cache timestamp
                    // and whose second value is the filtered Wi-Fi list.
                    val filterResult = WifiScanFilter.filter(scanResults)
                    val filterWifiList = filterResult.second as List<*>

                    if (filterWifiList.size < 1) {
                        errorMessage = "handlerWifiScanResult, filterResult is empty"
                    } else {
                        // A result equal to the cached list is not stored again and is logged as
                        // an error instead.
                        if (WifiScanFilter.isSameAs(
                                filterWifiList,
                                ScanCache.getInstance().wifiResults,
                            )
                        ) {
                            errorMessage = "The Wi-Fi scanning result is the same as that in the cache."
                        } else {
                            val cache = ScanCache.getInstance()
                            cache.wifiTimestamp = filterResult.first as Long?
                            cache.wifiResults = filterResult.second as List<*>?
                            if (client.handler.hasMessages(-1)) {
                                client.handler.removeMessages(-1)
                                client.scanPending = false

                                client.callback.onScanComplete()
                            }

                            // Returning here skips the error log shared by the two rejection cases
                            // above.
                            return
                        }
                    }

                    LocationLog.error("WifiAndCell", errorMessage)
                }
            }

            else -> {
                val client = target as OnlyCellClient

                if (scanResults == null || scanResults.isEmpty()) {
                    LocationLog.error(
                        "OnlyCell",
                        "scan cell success, cellInfoList is empty",
                    )
                } else {
                    LocationLog.info(
                        "OnlyCell",
                        "cell scan success, result size is " + scanResults.size,
                    )

                    // Cell results are converted by the client before being stored in the shared
                    // ScanCache.
                    ScanCache.getInstance().setCellResults(
                        client.toCellResults(scanResults),
                    )

                    // Unlike the Wi-Fi path, a non-empty cell result always completes the scan,
                    // with no pending-message check.
                    client.scanPending = false
                    client.callback.onScanComplete()
                }
            }
        }
    }

    // The cell callback's result goes the same way; R8 had merged both callbacks' methods into
    // onScanResults.
    override fun onCellScanResult(list: List<*>?) {
        onScanResults(list)
    }

    /**
     * `target` must hold the Type this adapter reports as its response type.
     */
    override fun responseType(): Type = target as Type

    /**
     * Turns a URI into a ConnectionTarget: secure flag, user info, host header value, request path
     * with query, and a configured SocketConnector.
     */
    fun createConnection(uri: URI): ConnectionTarget {
        val scheme = uri.scheme
        val userInfo = uri.userInfo
        var host = uri.host
        // If java.net.URI yields no host, the host is taken from capture group 2 of a pattern
        // match, first on the raw authority and then on the whole URI string.
        if (host == null) {
            val rawAuthority = uri.rawAuthority
            val authorityMatcher = if (rawAuthority != null) Pattern.compile("").matcher(rawAuthority) else null
            host = if (authorityMatcher != null && authorityMatcher.matches()) authorityMatcher.group(2) else null
            if (host == null) {
                val uriMatcher = Pattern.compile("").matcher(uri.toString())
                host = if (uriMatcher.matches()) uriMatcher.group(2) else null
            }
        }
        var port = uri.port
        var resource = uri.rawPath ?: ""
        val query = uri.rawQuery
        // A null or empty scheme throws IllegalArgumentException before any host checks.
        require(!(scheme == null || scheme.isEmpty())) { "The scheme part is empty." }
        var secure = true

        // Among the accepted names, "https" (any case) keeps the connection secure and "http"
        // turns it to plain. Any other scheme fails the require with "Bad scheme".
        if (!"".equals(scheme, ignoreCase = true) && !"https".equals(scheme, ignoreCase = true)) {
            require(
                "".equals(scheme, ignoreCase = true) || "http".equals(
                    scheme,
                    ignoreCase = true,
                ),
            ) { "Bad scheme: $scheme" }
            secure = false
        }

        require(!(host == null || host.isEmpty())) { "The host part is empty." }

        // The path always starts with a slash: "" becomes "/", and "a/b" becomes "/a/b".
        if (resource.isNotEmpty()) {
            if (!resource.startsWith("/")) {
                resource = "/$resource"
            }
        } else {
            resource = "/"
        }

        if (port < 0) {
            port = if (secure) 443 else 80
        }

        // Secure targets use the default TLS socket factory; plain ones use the default plain
        // socket factory.
        var baseSsfc = if (secure) SSLSocketFactory.getDefault() else SocketFactory.getDefault()
        val address = HostAddress(host, port)
        val connector = SocketConnector(baseSsfc, address, null, null)
        connector.mode = 1
        connector.fallbackDelay = 250
        connector.verifyHostname = true
        // The raw query is appended unchanged. For example, path "/chat" with query "id=5" gives
        // "/chat?id=5".
        var resource2 = if (query == null) resource else "$resource?$query"

        // The host value includes the port only when the URI gave one explicitly: "h:8080" is
        // kept, while a defaulted 443 is left out even though the connector uses it.
        return ConnectionTarget(
            secure,
            userInfo,
            if (uri.port < 0) host else host + ":" + uri.port,
            resource2,
            connector,
        )
    }

    override fun dispose() {
        when (kind) {
            // Kind 1 cancels the Job only while it is still active.
            1 -> {
                val parent: Job = target as Job

                if (parent.isActive) {
                    parent.cancel(null)
                }
            }
            else -> {
                // For a View target, the request manager's current result is compared under its
                // lock. Only when this dispatcher is still that result is a relaunch triggered, so
                // disposing a superseded handle leaves the newer request alone.
                val bufferFragment = BitmapConfigs.requestManager(target as View)
                val isCurrent = synchronized(bufferFragment) {
                    this == bufferFragment.result
                }

                if (isCurrent) {
                    BitmapConfigs.requestManager(target as View).relaunch()
                }
            }
        }
    }

    /**
     * Returns the CallFuture at once; the call runs asynchronously and its outcome reaches the
     * future through the DelegateProvider. A Retrofit call that was already executed throws
     * IllegalStateException on enqueue.
     */
    override fun adapt(parser: Call<Any>): Any {
        val delegate = CallFuture<Any?>(parser)

        parser.enqueue(
            DelegateProvider(delegate, 0),
        )

        return delegate
    }

    override fun unregister(callbacks: ComponentCallbacks) {
        // Kind 3 injects an HcmService by hand from the AppComponent held in `target`. Both
        // provider values are cast, so a wrong binding type throws ClassCastException.
        if (kind == 3) {
            val service = callbacks as HcmService
            val cache = target as AppComponent

            service.clientRepository = cache.repositoryProvider.get() as SessionRepository
            cache.orderProvider.get() as OrdersRepository
        } else {
            // The binding table maps Class.getName() strings to providers, as built by the
            // ImmutableMap constructor.
            val bindings = target as Map<*, *>
            val containsKey = bindings[callbacks.javaClass.name] as Provider<*>?

            if (containsKey == null) {
                val subtypes = ArrayList<String>()
                var type: Class<*>? = callbacks.javaClass

                while (type != null) {
                    if (bindings.containsKey(type.canonicalName)) {
                        subtypes.add(type.canonicalName)
                    }
                    type = type.superclass
                }

                throw IllegalArgumentException(
                    if (subtypes.isEmpty()) {
                        ParcelListHelper.concat(
                            "No injector factory bound for Class<",
                            callbacks.javaClass.canonicalName,
                            ">",
                        )
                    } else {
                        String.format(
                            "No injector factory bound for Class<%1\$s>. Injector factories were bound for supertypes of %1\$s: %2\$s. Did you mean to bind an injector factory for the subtype?",
                            callbacks.javaClass.canonicalName,
                            subtypes,
                        )
                    },
                )
            }

            // The provider's value must be a CallbackRegistrar. register(callbacks) returns the
            // object whose unregister receives the same callbacks.
            val injectorFactory = containsKey.get() as CallbackRegistrar

            try {
                injectorFactory.register(callbacks).unregister(callbacks)

                return
            } catch (exception: ClassCastException) {
                throw CallbackException(
                    injectorFactory.javaClass.canonicalName + " does not implement AndroidInjector.Factory<" + callbacks.javaClass.canonicalName + ">",
                    exception,
                )
            }
        }
    }

    override fun onTabSelected(
        tab: DiffableItem<*>,
        position: Int,
        visible: Boolean,
    ) {
        // The tab must be an OfferSpecialsTab even when not visible, or the cast throws.
        tab as OfferSpecialsTab

        // Only a visible selection pushes the tab into the HomeFragment view model's loading
        // state.
        if (visible) {
            (target as HomeFragment).viewModel.loadingState.value = tab
        }
    }

    /**
     * The result, which may be null, is handed unchanged to the task call's doExecute.
     */
    override fun deliverResponse(result: RouterResponse?) {
        (target as RequestLocationUpdatesTaskCall).doExecute(result)
    }

    /**
     * Shares the instance lock with loadNativeLibrary, so a check never interleaves with a load.
     * It is true only when `target` is a non-null Brg; any other non-null type makes the cast
     * throw.
     */
    val isNativeLoaded: Boolean
        @Synchronized get() = (target as Brg?) != null

    /**
     * Lists the id and name of every display except Display.DEFAULT_DISPLAY (0) and
     * Display.INVALID_DISPLAY (-1). A null DisplayManager gives an empty list.
     */
    val displayList: ArrayList<Pair<Int, String>>
        get() {
            val displayPairArrayList = ArrayList<Pair<Int, String>>(1)
            val displayManager = target as DisplayManager?

            if (displayManager != null) {
                for (it in displayManager.displays) {
                    if (it.displayId != 0 && it.displayId != -1) {
                        displayPairArrayList.add(
                            Pair(it.displayId, it.name),
                        )
                    }
                }
            }

            return displayPairArrayList
        }

    /**
     * The lock covers only creating the wrapper. The result is a live read-only view of the
     * HashSet, not a copy, so later changes to the set show through it.
     */
    val unmodifiableSet: Set<*>
        get() {
            val target = target as HashSet<*>
            synchronized(target) {
                return Collections.unmodifiableSet(target)
            }
        }

    /**
     * Posts the preview-failed message under the decoder's lock and only while the decoder is
     * running. A null resultHandler while running throws NullPointerException.
     */
    fun notifyPreviewFailed() {
        val next = target as PreviewDecoder
        synchronized(next.lock) {
            if (next.running) {
                next.resultHandler!!.obtainMessage(R.id.zxing_preview_failed).sendToTarget()
            }
        }
    }

    /**
     * Success and failure both release the one-count latch, so a waiter wakes on either outcome;
     * later calls leave the count at zero.
     */
    override fun onFailure(exception: Exception) {
        (target as CountDownLatch).countDown()
    }

    override fun onSuccess(result: Any?) {
        (target as CountDownLatch).countDown()
    }

    /**
     * A missing "settings_version" throws JSONException from getInt. Version 3 is parsed by
     * SdkAdapter(8), and any other version is logged and parsed by SecurityUtils(7). `target` must
     * be a FragmentFactory.
     */
    @Throws(JSONException::class)
    fun parseSettings(json: JSONObject): AppSettings {
        val version = json.getInt("settings_version")
        val parser: SettingsParser
        if (version != 3) {
            Log.e(
                "FirebaseCrashlytics",
                "Could not determine SettingsJsonTransform for settings version $version. Using default settings values.",
                null,
            )
            parser = SecurityUtils(7)
        } else {
            parser = SdkAdapter(8)
        }
        return parser.parse(target as FragmentFactory, json)
    }

    /**
     * Permission-denied and default-value exceptions are recorded with level 2 and code 3, and all
     * other exceptions with level 1 and code 2. A null metric type prints as "null" in the
     * message.
     */
    fun logError(param: MetricType?, exception: TypedValueException) {
        val info = exception is PermissionDeniedException ||
                exception is DefaultValueException

        val logLevel = if (info) 2 else 1

        (target as TaggedDelegate).addEvent(
            logLevel,
            if (info) 3 else 2,
            param.toString() + ":" + exception.message,
        )
    }

    /**
     * Returns at once if a Brg is already stored. It first tries System.loadLibrary by name. If
     * that fails, it tries System.load on a path formatted from the app's native library directory
     * and the library name. The Brg is stored, and later isNativeLoaded checks succeed, only if
     * one of the two loads succeeded.
     */
    @Synchronized
    fun loadNativeLibrary(context: Context): Boolean {
        var loaded = isNativeLoaded
        if (!loaded) {
            val bridge = Brg()
            val nativeLibraryDir = context.applicationInfo.nativeLibraryDir
            val libraryName = Brg.a
            var result: Boolean

            try {
                System.loadLibrary(libraryName)

                result = true
            } catch (exception: UnsatisfiedLinkError) {
                result = false
            }

            if (result) {
                loaded = true
            } else {
                // The flag is set before the fallback attempt and reset only if System.load
                // throws.
                loaded = true

                try {
                    System.load(
                        String.format(
                            Locale.ROOT,
                            CryptoUtil.decode(byteArrayOf()),
                            nativeLibraryDir,
                            libraryName,
                        ),
                    )
                } catch (exception: UnsatisfiedLinkError) {
                    loaded = false
                }
            }
            if (loaded) {
                target = bridge
            }
        }

        return loaded
    }

    /**
     * Requests updates on the main looper, so the listener's callbacks run on the main thread.
     * Failures are logged rather than thrown: SecurityException and IllegalArgumentException get
     * their own messages, and any other exception gets the generic one.
     */
    fun requestLocationByApi(
        provider: String,
        minTime: Long,
        minDistance: Float,
        listener: location.Buffers,
    ) {
        LocationLog.info(
            "NativeNetworkProvider",
            "requestLocationByAPI: provider: $provider, minTime: $minTime, minDistance: $minDistance",
        )

        var str = "deratedRequest other exception"

        try {
            (target as LocationManager).requestLocationUpdates(
                provider, minTime, minDistance, listener, Looper.getMainLooper()
            )

            return
        } catch (exception: SecurityException) {
            str = "deratedRequest SecurityException"
        } catch (exception: IllegalArgumentException) {
            str = "deratedRequest IllegalArgumentException"
        } catch (exception: Exception) {
        }

        LocationLog.error("LocationManagerAdapter", str)
    }

    // Builds a platform LocationRequest through reflection and registers the listener with it.
    @Throws(
        ClassNotFoundException::class,
        IllegalAccessException::class,
        InstantiationException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class,
    )
    fun requestLocationByNative(
        listener: location.Buffers,
        locationRequest: LocationRequest,
        provider: String,
        minTime: Long,
        minDistance: Float,
    ) {
        LocationLog.info(
            "NativeNetworkProvider",
            "requestLocationByNative begin: " + locationRequest.toString(),
        )

        // Class.newInstance needs an accessible no-argument constructor. The instance is only the
        // receiver passed to the static factory, where Method.invoke ignores it.
        val findClass = Class.forName("android.location.LocationRequest")
        val newInstance = findClass.newInstance() as Any
        val createMethod = findClass.getMethod(
            "createFromDeprecatedProvider",
            String::class.java,
            java.lang.Long.TYPE,
            java.lang.Float.TYPE,
            java.lang.Boolean.TYPE,
        )
        val fastestIntervalMethod = findClass.getMethod("setFastestInterval", java.lang.Long.TYPE)
        val expireAtMethod = findClass.getMethod("setExpireAt", java.lang.Long.TYPE)
        val numUpdatesMethod = findClass.getMethod("setNumUpdates", Integer.TYPE)

        // Each setter returns the request that the next one takes. The order is: create from
        // provider, minTime and minDistance; set expiry; set update count; set fastest interval;
        // then set provider.
        val providerRequest = findClass.getMethod(
            "setProvider",
            String::class.java,
        ).invoke(
            fastestIntervalMethod.invoke(
                numUpdatesMethod.invoke(
                    expireAtMethod.invoke(
                        createMethod.invoke(newInstance, provider, minTime, minDistance, false),
                        locationRequest.expirationTime,
                    ),
                    locationRequest.numUpdates,
                ),
                locationRequest.fastestInterval,
            ),
            provider,
        )
        // The request's priority becomes the platform quality value.
        val qualityRequest = findClass.getMethod("setQuality", Integer.TYPE)
            .invoke(providerRequest, locationRequest.priority)

        // Registers through the platform's (LocationRequest, LocationListener, Looper) overload,
        // so the listener must implement LocationListener. Any reflective failure propagates to
        // the caller as one of the declared exceptions.
        LocationManager::class.java.getMethod(
            "requestLocationUpdates",
            findClass,
            LocationListener::class.java,
            Looper::class.java,
        ).invoke(
            target as LocationManager,
            qualityRequest,
            listener,
            Looper.getMainLooper(),
        )
    }

    /**
     * Returns the HTTP status code, or -1 when building, sending or reading the request throws.
     * `target` must be a TlsSocketFactory.
     */
    override fun sendAnalyticsEvent(param: AnalyticsRequestImpl): Int {

        var statusCode = -1

        try {
            val sender = target as TlsSocketFactory
            val url = param.url
            val json = param.body.json
            val headers = param.headers
            val request = SendRequest(sender, url, json, headers)
            // Retries the request once when the sender is configured to do so.
            val response = try {
                request.invoke()
            } catch (exception: Exception) {
                // Without retry enabled, the first failure goes straight to the outer catch. With
                // it enabled, a second failure does too.
                if (!sender.config.retryOnConnectionFailure) {
                    throw exception
                }
                request.invoke()
            }

            (response as HttpResponse).use {
                // `use` closes the response after its code is read, even when reading throws.
                statusCode = it.code
            }
        } catch (ignored: Exception) {
            android.util.Log.e("DefaultEventSender", "Во время отправки произошла ошибка", ignored)
        }

        return statusCode
    }

    /**
     * Returns the JSON written so far. An IOException is swallowed, so the result may be partial
     * or empty.
     */
    fun serializeToJson(value: Any?): String {
        val sw = StringWriter()

        try {
            val settings = target as JsonDataEncoderBuilder
            // The builder's encoder writes and flushes the value with the builder's encoders and
            // null setting (its writer context is package-private in firebase-encoders-json).
            // A null value is written as JSON null, as the encoder's context writes it.
            if (value == null) sw.write("null") else settings.build().encode(value, sw)
        } catch (ignored: IOException) {
        }

        return sw.toString()
    }

    companion object {
        /**
         * Volatile, so a reference written on one thread is seen by reads on other threads.
         */
        @Volatile
        @JvmField
        var instance: TaggedDispatcher? = null
    }
}
