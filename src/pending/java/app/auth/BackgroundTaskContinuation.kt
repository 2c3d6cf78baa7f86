/*
 * Dispatches on an integer task id to one of many unrelated coroutine jobs: applying and fetching
 * remote session settings, sharing an upstream flow into a MutableSharedFlow, queuing chat and
 * push requests, starting and replying in a conversation, loading store brand logos, and
 * collecting flows while a lifecycle is in a given state. Each secondary constructor fixes the id,
 * or takes it from the caller, and places its values into the four argument slots. Every handler
 * casts those slots back to the types its constructor stored, so an id paired with the wrong slot
 * layout fails with a ClassCastException. Some tasks chain: the settings fetch (id 1) invokes an
 * id-0 instance with the parsed JSON, and non-eager sharing (id 5) feeds each distinct
 * SharingCommand to a new id-4 instance. Only ids 0, 3, 4 and 14 read the invoke argument.
 */
package app.auth

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.Log

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.withResumed

import callbacks.ResponseDelivery

import channel.ReceiveFailure
import channel.ReceiveResult

import chat.StartConversationTask

import com.cyroren.pz.R
import com.cyroren.pz.valueobject.OrderCheckResponseList
import com.cyroren.pz.valueobject.OrderCheckResponseStore
import com.cyroren.pz.valueobject.Resource
import com.cyroren.pz.valueobject.Store

import conversations.ConversationRepository

import sdk.diagnostics.LogCategory
import diagnostics.LogLevel

import dialog.DialogPresenter
import dialog.SendMessageTask

import dialogview.ConversationFragment
import dialogview.ViewAction

import flow.SharingSymbols
import flow.ViewStateCollector

import flowinternal.NullSymbols

import identity.AppIdentity

import images.ImageLoaders

import io.jaldafen.android.lib.network.responses.messages.ActionMessage
import io.jaldafen.android.lib.network.responses.messages.MessageData

import items.SelectableItem

import java.io.BufferedReader
import java.io.InputStreamReader
import java.util.Locale
import java.util.concurrent.CancellationException

import javax.net.ssl.HttpsURLConnection

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

import logging.Logger

import observers.FlowObserver

import ordercheck.OrderCheckFragment

import org.json.JSONException
import org.json.JSONObject

import replies.ReplyClient

import reporting.ErrorReporter

import requests.RequestQueue

import routing.RoutingClient

import screens.StateObserver

import service.ChatRequest
import service.ChatService
import service.FailureDelivery
import service.UnsubscribeRequest

import session.SessionManager

import storage.Storage

import storelist.StoreAdapter

import support.CompletionDelivery
import support.ImageLoadRequestBuilder
import support.SettingsFetcher

import tracking.ConversationTracker

import util.Dimensions
import app.ui.ImageSize
import util.SberPayChecker
import app.ui.UiUtils

/**
 * Suspend task whose work is selected by [taskId]; the four argument slots hold
 * the values captured for that task.
 */
@Suppress("UNCHECKED_CAST")
class BackgroundTaskContinuation private constructor(
    private val taskId: Int,
    private val firstArg: Any?,
    private val secondArg: Any?,
    private val thirdArg: Any?,
    private val fourthArg: Any?
) : suspend (Any?) -> Unit {

    /**
     * Id 0: the settings holder goes into the fourth slot, where applyFetchedSettings reads its
     * settingsCache.
     */
    constructor(remoteSettings: RemoteSettings) : this(0, null, null, null, remoteSettings)

    /**
     * Id 1: the slot order differs from the parameter order, giving fetcher first, success
     * continuation second, headers third and failure callback fourth, which is the layout
     * fetchRemoteSettings expects.
     */
    constructor(
        fetcher: SettingsFetcher,
        headers: Map<String, String>,
        onSuccess: BackgroundTaskContinuation,
        onFailure: suspend (String) -> Unit
    ) : this(1, fetcher, onSuccess, headers, onFailure)

    /**
     * The caller chooses the id. The lifecycle handlers (ids 15 to 28) read the fragment as the
     * LifecycleOwner from the first slot and the state from the second, and pass the flow and
     * target on to the observer.
     */
    constructor(fragment: Fragment, state: Lifecycle.State, flow: Flow<*>, target: Any?, taskId: Int) :
        this(taskId, fragment, state, flow, target)

    /**
     * Id 4: the initial value sits in the fourth slot, where STOP_AND_RESET_REPLAY_CACHE compares
     * it with NO_VALUE.
     */
    constructor(upstream: Flow<*>, shared: MutableSharedFlow<*>, initialValue: Any?) :
        this(4, upstream, shared, null, initialValue)

    /**
     * Id 5: the initial value goes to the third slot and the shared flow to the fourth, swapped
     * relative to id 4. launchSharing re-packs them through the three-argument constructor.
     */
    constructor(started: SharingStarted, upstream: Flow<*>, shared: MutableSharedFlow<*>, initialValue: Any?) :
        this(5, started, upstream, initialValue, shared)

    constructor(resource: Resource<*>, fragment: OrderCheckFragment) : this(13, resource, fragment, null, null)

    /**
     * Id 11: startConversation reads the text from the third slot and the presenter from the
     * fourth.
     */
    constructor(presenter: DialogPresenter, text: String) : this(11, null, null, text, presenter)

    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, taskId: Int) :
        this(taskId, first, second, third, fourth)

    /**
     * The text goes into the second slot and the third stays null, which is the layout
     * sendConversationMessage reads, with the action in the fourth slot.
     */
    constructor(first: Any?, text: String, fourth: Any?, taskId: Int) : this(taskId, first, text, null, fourth)

    /**
     * Id 3: the last-value holder goes in the second slot and the downstream collector in the
     * fourth.
     */
    constructor(lastValue: Ref.ObjectRef<Any?>, downstream: FlowCollector<Any?>) :
        this(3, null, lastValue, null, downstream)

    /**
     * Id 29 matches no numbered branch, so it reaches the else branch, collectViewState. The
     * context in the fourth slot is cast there.
     */
    constructor(flow: Flow<*>, second: Any?, third: Any?, context: Context) : this(29, flow, second, third, context)

    /**
     * The argument is cast only for the ids that consume it. Passing another type to those ids
     * throws ClassCastException before any work starts.
     */
    override suspend fun invoke(argument: Any?) {
        when (taskId) {
            0 -> applyFetchedSettings(argument as JSONObject)
            1 -> fetchRemoteSettings()
            2 -> runSberPayAction()
            3 -> emitLastValue(argument as ReceiveResult)
            4 -> handleSharingCommand(argument as SharingCommand)
            5 -> launchSharing()
            // Ids 6 and 8 share one handler and differ only in the variant, 0 or 1, handed to
            // ChatRequest.
            6 -> enqueueChatRequest(0)
            7 -> unsubscribePush()
            8 -> enqueueChatRequest(1)
            9 -> sendPushToken()
            10 -> requestWithCallback()
            11 -> startConversation()
            12 -> sendConversationMessage()
            13 -> loadStoreBrandLogos()
            14 -> loadBrandLogoDrawable(argument as CoroutineScope)
            // Ids 15 and 16 share a handler that forwards taskId itself to StateObserver, so the
            // two still behave differently downstream.
            15, 16 -> observeStateOnLifecycle()
            // Ids 17 to 28 each build a FlowObserver with a fixed variant: 2, 3, 5, 6, 7, 8, 10,
            // 11, 12, 13, 14 and 15 in order.
            17 -> collectStateOnLifecycleA()
            18 -> collectStateOnLifecycleB()
            19 -> collectStateOnLifecycleC()
            20 -> collectStateOnLifecycleD()
            21 -> collectStateOnLifecycleE()
            22 -> collectStateOnLifecycleF()
            23 -> collectStateOnLifecycleG()
            24 -> collectStateOnLifecycleH()
            25 -> collectStateOnLifecycleI()
            26 -> collectStateOnLifecycleJ()
            27 -> collectStateOnLifecycleK()
            28 -> collectStateOnLifecycleL()
            else -> collectViewState()
        }
    }

    /**
     * Only the optional app_quality object is read, and each of its four keys is optional. Keys
     * that are missing leave their cache entries untouched. Cache duration and updated time are
     * always written. Example: {"app_quality":{"sampling_rate":0.5}} updates the sampling rate,
     * writes a duration of 86400 and writes the current time, while leaving the sessions flag and
     * timeout as they were.
     */
    private suspend fun applyFetchedSettings(settings: JSONObject) {
        val settingsCache = (fourthArg as RemoteSettings).settingsCache
        Log.d("SessionConfigFetcher", "Fetched settings: $settings")
        var samplingRate: Double? = null
        var sessionTimeoutSeconds: Int? = null
        var cacheDuration: Int? = null
        var sessionsEnabled: Boolean? = null
        // Without app_quality, only the default duration and the timestamp reach the cache.
        if (settings.has("app_quality")) {
            // The cast requires app_quality to be a JSON object.
            val appQuality = settings.get("app_quality") as JSONObject
            try {
                sessionsEnabled = if (appQuality.has("sessions_enabled")) {
                    appQuality.get("sessions_enabled") as Boolean?
                } else {
                    null
                }
                if (appQuality.has("sampling_rate")) {
                    samplingRate = appQuality.get("sampling_rate") as Double?
                }
                if (appQuality.has("session_timeout_seconds")) {
                    sessionTimeoutSeconds = appQuality.get("session_timeout_seconds") as Int?
                }
                if (appQuality.has("cache_duration")) {
                    cacheDuration = appQuality.get("cache_duration") as Int?
                }
            } catch (e: JSONException) {
                Log.e("SessionConfigFetcher", "Error parsing the configs remotely fetched: ", e)
            }
        }
        if (sessionsEnabled != null) {
            settingsCache.updateValue(SettingsCache.SESSIONS_ENABLED, sessionsEnabled)
        }
        if (sessionTimeoutSeconds != null) {
            settingsCache.updateValue(SettingsCache.SESSION_TIMEOUT, sessionTimeoutSeconds)
        }
        if (samplingRate != null) {
            settingsCache.updateValue(SettingsCache.SAMPLING_RATE, samplingRate)
        }
        // One day is used when no cache duration was delivered.
        settingsCache.updateValue(SettingsCache.CACHE_DURATION, cacheDuration ?: 86400)
        // The time is in epoch milliseconds and is recorded on every call, including one that
        // applied no keys.
        settingsCache.updateValue(SettingsCache.CACHE_UPDATED_TIME, System.currentTimeMillis())
    }

    /**
     * Issues a GET and passes a parsed body to the success continuation in the second slot. Any
     * other status, or any exception from connecting, reading, parsing or the continuation itself,
     * goes to the failure callback as a message string.
     */
    private suspend fun fetchRemoteSettings() {
        val onFailure = fourthArg as suspend (String) -> Unit
        try {
            val connection = SettingsFetcher.settingsUrl(firstArg as SettingsFetcher).openConnection() as HttpsURLConnection
            connection.requestMethod = "GET"
            connection.setRequestProperty("Accept", "application/json")
            // The caller's headers are set after Accept, so an Accept entry in the map replaces
            // the default.
            for ((key, value) in thirdArg as Map<String, String>) {
                connection.setRequestProperty(key, value)
            }
            // Reading responseCode performs the request.
            val responseCode = connection.responseCode
            // Only exactly 200 counts as success. A 204 or a redirect status goes to the failure
            // callback.
            if (responseCode == 200) {
                val inputStream = connection.inputStream
                val reader = BufferedReader(InputStreamReader(inputStream))
                val builder = StringBuilder()
                try {
                    var line: String?
                    while (reader.readLine().also { line = it } != null) {
                        builder.append(line)
                    }
                } finally {
                    reader.close()
                    inputStream.close()
                    connection.disconnect()
                }
                // A malformed body throws JSONException here, which the outer catch turns into a
                // failure message.
                val json = JSONObject(builder.toString())
                (secondArg as BackgroundTaskContinuation).invoke(json)
            } else {
                onFailure("Bad response code: $responseCode")
            }
        } catch (e: Exception) {
            onFailure(e.message ?: e.toString())
        }
    }

    /**
     * Availability is checked at once. withResumed then suspends until the lifecycle is at least
     * RESUMED before running the block, and throws if the lifecycle is destroyed first.
     */
    private suspend fun runSberPayAction() {
        val context = firstArg as Context
        val isAvailable = SberPayChecker.isAvailable(context)
        val lifecycle = (secondArg as LifecycleOwner).lifecycle
        val onAvailable = thirdArg as () -> Unit
        val onUnavailable = fourthArg as (() -> Unit)?
        lifecycle.withResumed {
            if (isAvailable) {
                onAvailable()
            } else if (onUnavailable != null) {
                onUnavailable()
            } else {
                val message = context.getString(R.string.message_sberpay_unavailable)
                UiUtils.showMessage(context, 13, message)
            }
        }
    }

    /**
     * Keeps only the most recent value received. When the channel reports a failure, it either
     * rethrows the close cause or emits the stored value once and then marks the holder DONE.
     * Example: receiving a, then b, then a plain close emits only b. A close before any value
     * emits nothing, because the element is still null.
     */
    private suspend fun emitLastValue(result: ReceiveResult) {
        val holder = result.holder
        val lastValue = secondArg as Ref.ObjectRef<Any?>
        val failed = holder is ReceiveFailure
        if (!failed) {
            lastValue.element = holder
        }
        val downstream = fourthArg as FlowCollector<Any?>
        if (failed) {
            // A non-null cause means the channel closed with an error, which propagates to the
            // collector unchanged.
            val cause = ReceiveResult.exceptionOf(holder)
            if (cause != null) {
                throw cause
            }
            val value = lastValue.element
            if (value != null) {
                // NULL stands for a real null value, because a null element means that nothing was
                // stored.
                downstream.emit(if (value !== NullSymbols.NULL) value else null)
            }
            lastValue.element = NullSymbols.DONE
        }
    }

    /**
     * Each command runs under collectLatest in launchSharing, so a new command cancels the START
     * collection still running. This is why STOP needs no body of its own.
     */
    private suspend fun handleSharingCommand(command: SharingCommand) {
        val shared = secondArg as MutableSharedFlow<Any?>
        when (command) {
            SharingCommand.START -> (firstArg as Flow<Any?>).collect(shared)
            SharingCommand.STOP -> Unit
            SharingCommand.STOP_AND_RESET_REPLAY_CACHE -> {
                // With no initial value the replay cache is cleared. Otherwise the initial value
                // is pushed back as the current value, and the result of tryEmit is ignored.
                if (fourthArg === SharingSymbols.NO_VALUE) {
                    shared.resetReplayCache()
                } else {
                    shared.tryEmit(fourthArg)
                }
            }
        }
    }

    /**
     * The three strategies are matched by identity, so only the library's Eagerly and Lazily
     * singletons take the direct paths. Every other strategy, WhileSubscribed for example, is
     * driven by its command flow.
     */
    private suspend fun launchSharing() {
        val upstream = secondArg as Flow<Any?>
        val shared = fourthArg as MutableSharedFlow<Any?>
        val started = firstArg as SharingStarted
        if (started === SharingStarted.Eagerly) {
            upstream.collect(shared)
            return
        }
        if (started !== SharingStarted.Lazily) {
            // Example with WhileSubscribed: the first subscriber produces START and upstream
            // collection begins. When the last subscriber leaves, STOP cancels that collection.
            // distinctUntilChanged drops repeated identical commands.
            started.command(shared.subscriptionCount)
                .distinctUntilChanged()
                .collectLatest(BackgroundTaskContinuation(upstream, shared, thirdArg))
            return
        }
        // Wait for the first subscriber before collecting.
        shared.subscriptionCount.first { it > 0 }
        // After the first subscriber arrives, collection continues even if every subscriber later
        // leaves.
        upstream.collect(shared)
    }

    /**
     * All four slots plus the variant go to ChatRequest, which RequestQueue executes. Failures
     * propagate to the caller, unlike sendPushToken.
     */
    private suspend fun enqueueChatRequest(variant: Int) {
        RequestQueue.execute(
            ChatRequest(firstArg, secondArg, thirdArg, fourthArg, null, variant) as suspend () -> Unit
        )
    }

    /**
     * The fourth slot goes only to the completion step, never to the request. The completion is
     * delivered on Main whether the unsubscribe succeeded, failed or timed out.
     */
    private suspend fun unsubscribePush() {
        try {
            // After 5000 ms withTimeout throws a TimeoutCancellationException, which the Throwable
            // catch logs and absorbs.
            withTimeout(
                5000L,
                UnsubscribeRequest(firstArg, secondArg, thirdArg, null, 0) as suspend CoroutineScope.() -> Unit
            )
        } catch (e: Throwable) {
            Logger.log("CarrotService", "unsubscribePush: $e")
        }
        withContext(Dispatchers.Main, CompletionDelivery(fourthArg, null, 8) as suspend CoroutineScope.() -> Unit)
    }

    /**
     * Cancellation is rethrown so structured cancellation still works. Every other failure is
     * reported under the PUSH category and absorbed.
     */
    private suspend fun sendPushToken() {
        try {
            RequestQueue.execute(ChatRequest(firstArg, secondArg, thirdArg, fourthArg, null) as suspend () -> Unit)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            ErrorReporter.report(LogLevel.ERROR, LogCategory.PUSH, "CarrotService", "sendPushToken failed", e)
        }
    }

    /**
     * Calls the two-argument request when the value is null and the three-argument one otherwise.
     * The response, or the failure, is handed to the callback in the fourth slot on the Main
     * dispatcher.
     */
    private suspend fun requestWithCallback() {
        val callback = fourthArg
        try {
            val apiClient = (firstArg as ChatService).apiClient
            val appId = AppIdentity.appId()
            val key = secondArg as String
            val value = thirdArg as String?
            val api = apiClient.api
            val response = if (value == null) {
                api.request(appId, key)
            } else {
                api.request(appId, key, value)
            }
            withContext(
                Dispatchers.Main,
                ResponseDelivery(10, null, callback, response) as suspend CoroutineScope.() -> Unit
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            withContext(
                Dispatchers.Main,
                FailureDelivery(callback, e, null, 3) as suspend CoroutineScope.() -> Unit
            )
        }
    }

    /**
     * First sends the opening message with an empty conversation id and stores it. An error at
     * that stage is reported and returns before the presenter or view is touched. Next it starts
     * the conversation to get an id, saves it, loads the conversation, marks the stored message as
     * "loaded" and shows it.
     */
    private suspend fun startConversation() {
        val text = thirdArg as String
        val presenter = fourthArg as DialogPresenter
        val message: MessageData?
        try {
            SessionManager.prepare()
            message = withContext(
                Dispatchers.IO,
                SendMessageTask("", text, true, null, 1) as suspend CoroutineScope.() -> MessageData?
            )
            Storage.messages().insert(message)
        } catch (e: Throwable) {
            ErrorReporter.error("DialogPresenter", e.toString(), e)
            return
        }
        // Runs only after the first message has been stored.
        presenter.onConversationStarting()
        try {
            val conversationId = withContext(
                Dispatchers.IO,
                StartConversationTask(text, null, 3) as suspend CoroutineScope.() -> String?
            )
            // TextUtils.isEmpty is true for both null and "", so either result shows the error
            // view.
            if (TextUtils.isEmpty(conversationId)) {
                presenter.currentView()?.let { (it as ConversationFragment).showError() }
                return
            }
            // The id is saved before loading so that later replies through sendConversationMessage
            // use it.
            presenter.conversationState.id = conversationId!!
            // This inner catch only logs, so a failure after the id is saved leaves the view as it
            // was. The outer catch covers the start call and shows the error view.
            try {
                val conversation = ConversationRepository.load(conversationId)
                presenter.onConversationLoaded()
                val id = conversation?.getId()!!
                // This gives the status string "loaded", with lowercasing done in the default
                // locale.
                val status = "LOADED".lowercase(Locale.getDefault())
                if (message != null) {
                    message.setStatus(status)
                    Storage.messages().update(message)
                }
                com.bumptech.glide.c.i(message, id)
                presenter.currentView()?.let { (it as ConversationFragment).showConversation() }
            } catch (e: Throwable) {
                Logger.log("DialogPresenter", e.message)
            }
        } catch (e: Throwable) {
            presenter.currentView()?.let { (it as ConversationFragment).showError() }
        }
    }

    /**
     * Returns early when the current id has no stored conversation. Otherwise it sends the reply
     * text, files the message after those already stored, then either replies directly or routes
     * the conversation, depending on routingRequired.
     */
    private suspend fun sendConversationMessage() {
        val presenter = firstArg as DialogPresenter
        val action = fourthArg as ActionMessage
        val conversation = ConversationRepository.load(presenter.conversationState.id) ?: return
        // For a phone-type reply the dial code is prefixed. Example: dial code 7 and input
        // 9001234567 produce +79001234567.
        val text = if (presenter.phoneCountry != null && conversation.getPartLast().getReplyType() == "phone") {
            "+" + presenter.phoneCountry?.dialCode + (secondArg as String)
        } else {
            secondArg as String
        }
        ConversationTracker.onReplySent(presenter.conversationState.id)
        val view = presenter.currentView()
        if (view != null) {
            val fragment = view as ConversationFragment
            // The view step runs on the UI thread before the network send begins.
            fragment.requireActivity().runOnUiThread(ViewAction(fragment, 7))
        }
        val message = withContext(
            Dispatchers.IO,
            SendMessageTask(presenter.conversationState.id, text, false, null, 1) as suspend CoroutineScope.() -> MessageData
        )
        val lastCreatedTime = Storage.messages().lastCreatedTime()
        // A stored time above 0 means earlier messages exist. The new message takes that created
        // time and the last sort key plus one, so a last key of 41 gives 42, which places it after
        // them.
        if (lastCreatedTime > 0L) {
            val created = lastCreatedTime.toString()
            message.setCreated(created)
            message.setSortKey(Storage.messages().lastSortKey() + 1L)
            val sourceJsonData = message.getSourceJsonData()
            // The source JSON is changed to carry the same created value as setCreated.
            if (sourceJsonData.has("created")) {
                sourceJsonData.remove("created")
            }
            sourceJsonData.put("created", created)
            message.setSourceJsonData(sourceJsonData)
        }
        Storage.messages().insert(message)
        val state = presenter.conversationState
        // Without routing, the reply is sent and the message is added to the presenter. Failures
        // other than cancellation are only logged.
        if (!state.routingRequired) {
            try {
                ReplyClient.sendReply(action.getMessageId(), action.getId(), text)
                DialogPresenter.addMessage(presenter, message)
            } catch (e: Throwable) {
                if (e is CancellationException) {
                    throw e
                }
                Logger.log("DialogPresenter", e.toString())
            }
            return
        }
        val routingTarget = state.routingTarget
        // The id uses epoch seconds. Example: 12345678 ms gives routing_12345.
        val routingId = "routing_" + System.currentTimeMillis() / 1000
        val currentId = presenter.conversationState.id
        // The state switches to the routing id before the route call is made.
        presenter.conversationState.id = routingId
        try {
            RoutingClient.route(
                routingTarget,
                action.getId(),
                action.getBody(),
                routingId,
                if (currentId.length != 0) currentId else null
            )
            // The routing flag is cleared only after route returns, so a failed route leaves
            // routing required.
            presenter.conversationState.updateRouting(false)
            val sourceJsonData = message.getSourceJsonData()
            if (sourceJsonData.has("created")) {
                sourceJsonData.remove("created")
            }
            message.setSourceJsonData(sourceJsonData)
            DialogPresenter.addMessage(presenter, message)
        } catch (e: Throwable) {
            if (e is CancellationException) {
                throw e
            }
            ErrorReporter.error("Conversations", e.toString(), e)
        }
    }

    /**
     * Flattens the stores of every list, where null data gives an empty list. It loads their logos
     * at 19 by 22 dp and assigns them before showStores so the list can use them. If a selection
     * exists, the first selected store is reselected and the pending selection event is consumed.
     */
    private suspend fun loadStoreBrandLogos() {
        val fragment = secondArg as OrderCheckFragment
        val data = (firstArg as Resource<*>).data as OrderCheckResponseList?
        val stores = data?.storesLists?.map { it.stores }?.flatten() ?: emptyList()
        val logoUrls = stores.map { it.storeBrandLogoUrl }
        val context = fragment.requireContext()
        val size = ImageSize(Dimensions.dp(19), Dimensions.dp(22))
        fragment.brandLogos = UiUtils.loadImages(logoUrls, context, size) as HashMap<String, Drawable>
        fragment.showStores(stores, false)
        // consume runs whenever the selection is non-empty, even when its first entry is null.
        if ((fragment.viewModel.storeSelection.selectedStores.current() as Collection<*>).isNotEmpty()) {
            val store = (fragment.viewModel.storeSelection.selectedStores.current() as List<*>)
                .firstOrNull() as OrderCheckResponseStore?
            if (store != null) {
                fragment.selectStore(store)
            }
            fragment.viewModel.selectionEvents.consume()
        }
    }

    /**
     * Loads one logo and caches it in the adapter under its URL. It then refreshes every item
     * whose store has that logo URL, and a null drawable ends the task with nothing changed.
     */
    private suspend fun loadBrandLogoDrawable(scope: CoroutineScope) {
        val context = firstArg as Context
        val adapter = fourthArg as StoreAdapter
        val brandLogoUrl = secondArg as String
        val builder = ImageLoadRequestBuilder(context)
        builder.data = brandLogoUrl
        builder.bitmapConfig = Bitmap.Config.ARGB_8888
        // The request asks for ARGB_8888 and turns hardware bitmaps off.
        builder.allowHardware = false
        val request = builder.build()
        val result = ImageLoaders.forContext(context).execute(request)
        val drawable = result.drawable() ?: return
        // Throws CancellationException when the scope was cancelled during the load, so the
        // adapter is not changed after cancellation.
        scope.coroutineContext.ensureActive()
        adapter.brandLogos[brandLogoUrl] = drawable
        val matchingItems = adapter.items.keys.filter {
            ((it as SelectableItem).data as Store).brandLogoUrl == brandLogoUrl
        }
        for (element in matchingItems) {
            val item = element as SelectableItem
            val selected = adapter.selectedItem
            // Prefer the selected instance so its state is kept on refresh.
            adapter.refreshItem(if (selected != null && selected == item) selected else item)
        }
    }

    /**
     * repeatOnLifecycle starts the block each time the owner reaches the state and cancels it when
     * the owner drops below. The call suspends until the lifecycle is destroyed.
     */
    private suspend fun observeStateOnLifecycle() {
        (firstArg as LifecycleOwner).repeatOnLifecycle(
            secondArg as Lifecycle.State,
            StateObserver(thirdArg, null, fourthArg, taskId) as suspend CoroutineScope.() -> Unit
        )
    }

    /**
     * This and the next eleven handlers match one another apart from the variant passed to
     * FlowObserver. Each restarts collection whenever the owner returns to the state.
     */
    private suspend fun collectStateOnLifecycleA() {
        (firstArg as LifecycleOwner).repeatOnLifecycle(
            secondArg as Lifecycle.State,
            FlowObserver(thirdArg, null, fourthArg, 2) as suspend CoroutineScope.() -> Unit
        )
    }

    private suspend fun collectStateOnLifecycleB() {
        (firstArg as LifecycleOwner).repeatOnLifecycle(
            secondArg as Lifecycle.State,
            FlowObserver(thirdArg, null, fourthArg, 3) as suspend CoroutineScope.() -> Unit
        )
    }

    private suspend fun collectStateOnLifecycleC() {
        (firstArg as LifecycleOwner).repeatOnLifecycle(
            secondArg as Lifecycle.State,
            FlowObserver(thirdArg, null, fourthArg, 5) as suspend CoroutineScope.() -> Unit
        )
    }

    private suspend fun collectStateOnLifecycleD() {
        (firstArg as LifecycleOwner).repeatOnLifecycle(
            secondArg as Lifecycle.State,
            FlowObserver(thirdArg, null, fourthArg, 6) as suspend CoroutineScope.() -> Unit
        )
    }

    private suspend fun collectStateOnLifecycleE() {
        (firstArg as LifecycleOwner).repeatOnLifecycle(
            secondArg as Lifecycle.State,
            FlowObserver(thirdArg, null, fourthArg, 7) as suspend CoroutineScope.() -> Unit
        )
    }

    private suspend fun collectStateOnLifecycleF() {
        (firstArg as LifecycleOwner).repeatOnLifecycle(
            secondArg as Lifecycle.State,
            FlowObserver(thirdArg, null, fourthArg, 8) as suspend CoroutineScope.() -> Unit
        )
    }

    private suspend fun collectStateOnLifecycleG() {
        (firstArg as LifecycleOwner).repeatOnLifecycle(
            secondArg as Lifecycle.State,
            FlowObserver(thirdArg, null, fourthArg, 10) as suspend CoroutineScope.() -> Unit
        )
    }

    private suspend fun collectStateOnLifecycleH() {
        (firstArg as LifecycleOwner).repeatOnLifecycle(
            secondArg as Lifecycle.State,
            FlowObserver(thirdArg, null, fourthArg, 11) as suspend CoroutineScope.() -> Unit
        )
    }

    private suspend fun collectStateOnLifecycleI() {
        (firstArg as LifecycleOwner).repeatOnLifecycle(
            secondArg as Lifecycle.State,
            FlowObserver(thirdArg, null, fourthArg, 12) as suspend CoroutineScope.() -> Unit
        )
    }

    private suspend fun collectStateOnLifecycleJ() {
        (firstArg as LifecycleOwner).repeatOnLifecycle(
            secondArg as Lifecycle.State,
            FlowObserver(thirdArg, null, fourthArg, 13) as suspend CoroutineScope.() -> Unit
        )
    }

    private suspend fun collectStateOnLifecycleK() {
        (firstArg as LifecycleOwner).repeatOnLifecycle(
            secondArg as Lifecycle.State,
            FlowObserver(thirdArg, null, fourthArg, 14) as suspend CoroutineScope.() -> Unit
        )
    }

    /**
     * Variant 15 serves id 28, the last numbered task.
     */
    private suspend fun collectStateOnLifecycleL() {
        (firstArg as LifecycleOwner).repeatOnLifecycle(
            secondArg as Lifecycle.State,
            FlowObserver(thirdArg, null, fourthArg, 15) as suspend CoroutineScope.() -> Unit
        )
    }

    /**
     * Collects with no lifecycle gating, so collection lasts until the flow completes or the
     * calling coroutine is cancelled.
     */
    private suspend fun collectViewState() {
        (firstArg as Flow<Any?>).collect(
            ViewStateCollector(secondArg, thirdArg, fourthArg as Context, 7) as FlowCollector<Any?>
        )
    }
}
