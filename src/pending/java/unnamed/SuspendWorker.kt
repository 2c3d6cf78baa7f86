package unnamed

import app.coroutines.actions.ActionContinuation
import android.content.Intent
import android.net.Uri
import android.webkit.MimeTypeMap
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import attachments.AttachmentSender
import availability.AvailabilityEventHandler
import availability.AvailabilityFragmentAction
import app.availability.AvailabilityStateUpdater
import app.availability.AvailabilityTabsCoroutine
import app.availability.ItemAvailabilityFragment
import availability.SearchTextFlow
import app.availability.SearchViewClearCoroutine
import sbp.banks.BankListViewModel
import authintro.AuthCodeIntroFragment as CardPromptFragment
import app.chat.presenter.ChatPresenter
import app.chat.presenter.ChatPresenterJob
import app.chat.ChatFragment
import com.cyroren.pz.R
import com.cyroren.pz.analytics.logProfileTapLogin as logAuthRequired
import com.cyroren.pz.ui.auth.AuthActivity
import com.cyroren.pz.valueobject.Client
import com.cyroren.pz.valueobject.DeliveryAddress
import com.cyroren.pz.valueobject.Item
import com.cyroren.pz.valueobject.ItemReminder
import com.cyroren.pz.valueobject.OrdersCounter
import com.cyroren.pz.valueobject.Suggestion
import app.checkout.SwitchFlow as ActionFlow
import common.BindingAction
import app.checkout.OperatorFlow
import app.checkout.ResourceCollector
import app.checkout.SwitchFlow
import conversationapi.ConversationApi
import app.async.ActionLambda
import app.async.ConversationCoroutine
import app.data3.WriteOperation as SuggestionWrite
import app.binding2.FormScrollBinding as ReminderIntervalBinding
import dates.ReminderDate
import helpers.EditTextFlows
import helpers.SharedHelpers
import io.jaldafen.android.data.db.CarrotSdkDB
import io.jaldafen.android.data.db.CarrotSdkDB_Impl
import io.jaldafen.android.lib.network.responses.bot.ChooseRoutingBotData
import io.jaldafen.android.lib.network.responses.conversation.DataConversation
import io.jaldafen.android.lib.network.responses.messages.Attachment
import io.jaldafen.android.lib.network.responses.messages.MessageData
import io.jaldafen.android.presentation.container.SdkContainerActivity
import java.io.File
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import app.conversation.ChatBackgroundJob
import app.conversation.DataViewModel
import app.di2.AppLogger as ErrorLogger
import app.main.MainViewModel
import app.home.MenuFragment
import messaging.MessageSender
import authcode.AuthCodeRequestFragment
import app.notifications.NotificationsViewModel
import preferences.LoginFlowHelper
import preload.ConversationPreloader
import app.database.DatabaseQuery as ClientQuery
import app.reminder.ReminderEditFragment
import reminders.ReminderCollector
import app.bookmarks.ReminderViewModel
import reminders.TextChangeAction
import app.data2.AccountListener
import app.data2.AccountRepository
import repository.AttachmentUploadJob
import app.data2.SearchSuggestionsLambda as BarcodeRequest
import repository.ItemSearchRequest
import app.data2.ReminderRequest
import repository.RemindersByDateRequest
import ru.alneria.sdk.Logger
import ru.alneria.sdk.map.MapView
import app.cart.actions.ScanViewModel
import scopes.AppScope
import app.lifecycle.AppContainer as SdkCore
import app.lifecycle.database
import sdkinit.ReadyCheck
import sdklog.SdkLog
import sdkstate.SdkState
import app.search.ItemsSearchViewModel
import app.search.TransformingFlow
import session.SessionProvider
import session.SessionStarter
import sessiondata.SessionHandle
import app.messages.MessageArrivalAction
import support.SessionStore
import app.chat3.ErrorState
import app.chat3.ChatErrorType as ErrorType
import app.ui.ResourceEmitter as ChannelForwarder
import utils.ForwardingCollector
import app.ui.KeyboardVisibilityListener
import utils.LocationAccess
import app.ui.UiUtils
import viewflows.EditorActions
import viewflows.FocusChanges

/**
 * Several suspending blocks sharing one class; [kind] selects the block that runs.
 * [first] and [second] are the values captured by the block, the argument of [invoke] is its receiver.
 */
class SuspendWorker(
    private val kind: Int,
    continuation: Continuation<*>?,
    private val first: Any?,
    private val second: Any?,
) : suspend (Any?) -> Any? {

    /**
     * Kind 29 has no branch of its own and runs the else block, which sets up
     * ItemAvailabilityFragment.
     */
    constructor(continuation: Continuation<*>?, fragment: ItemAvailabilityFragment) :
        this(29, continuation, null, fragment)

    constructor(second: Any?, continuation: Continuation<*>?, kind: Int) :
        this(kind, continuation, null, second)

    /** The (kind, first, second) form, as ReminderFormActions builds kind 11. */
    constructor(kind: Int, first: Any?, second: Any?) : this(kind, null, first, second)

    /**
     * Kind 5 emits whatever the block returns to the FlowCollector passed to invoke.
     */
    constructor(block: () -> Any?, continuation: Continuation<*>?) :
        this(5, continuation, null, block)

    private suspend fun runListLoad(): Any {
        val viewModel = second as DataViewModel
        val state = viewModel.state
        try {
            val session = SessionProvider.current()
            // Without a current session the check is skipped and a generic error is shown.
            if (session == null) {
                state.value = ErrorState(ErrorType.GENERIC)
                return Unit
            }
            // withTimeoutOrNull yields null when the block does not finish within 15000 ms. That
            // case, like a null result from the block, is shown as NO_INTERNET.
            val connected = withTimeoutOrNull(15000L, ChatBackgroundJob(session, null, 0)) as Boolean?
            if (connected == null) {
                state.value = ErrorState(ErrorType.NO_INTERNET)
                return Unit
            }
            withContext(Dispatchers.Main, ActionContinuation(viewModel, null, 18) as suspend CoroutineScope.() -> Any?)
        } catch (e: Exception) {
            ErrorLogger.error("ListViewModel", e.toString(), e)
            state.value = ErrorState(ErrorType.GENERIC)
        }
        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(receiver: Any?): Any? {
        when (kind) {
            0 -> {
                val poller = second as RadarPoller
                val retryState = RetryState()
                // isRunning is only checked between iterations, so a stop takes effect after the
                // current poll and delay finish.
                while (poller.isRunning) {
                    try {
                        RadarPoller.poll(poller)
                        // A successful poll resets the counter, so the next failure starts again
                        // from a 1 s backoff.
                        retryState.attempt = 0
                        delay(poller.intervalMs)
                    } catch (error: Exception) {
                        // Cancellation is rethrown rather than logged and retried, so stopping the
                        // coroutine ends the loop instead of backing off.
                        if (error is CancellationException) {
                            throw error
                        }
                        Logger.w("Error during Radar polling", error)
                        poller.onError.invoke(error)
                        // exponential backoff capped at one minute, with +-10% jitter and a one second floor
                        var backoff = (Math.pow(2.0, (retryState.attempt++).toDouble()) * 1000L).toLong()
                        // The cap is first reached at attempt 6, where 2^6 * 1000 = 64000 ms is
                        // cut to 60000 ms.
                        if (backoff > 60000L) {
                            backoff = 60000L
                        }
                        val jitter = backoff * 0.1
                        // Jitter is applied after the cap. A capped wait therefore falls between
                        // 54000 and 66000 ms, and the first retry between 900 and 1100 ms.
                        var wait = backoff + ((Random.nextDouble() * 2 - 1) * jitter).toLong()
                        // The floor only matters on the first retry, where negative jitter can
                        // pull 1000 ms down to 900 ms. From attempt 1 the smallest wait is already
                        // 1800 ms.
                        if (wait < 1000L) {
                            wait = 1000L
                        }
                        delay(wait)
                    }
                }
                return Unit
            }
            1 -> {
                val deliveryAddress = first as DeliveryAddress?
                if (deliveryAddress != null) {
                    (second as SwitchFlow).addressSaver.save(deliveryAddress)
                }
                return Unit
            }
            2 -> {
                val scanViewModel = first as ScanViewModel
                val repository = scanViewModel.itemsRepository
                val barcode = second as String
                // collect suspends until the request flow completes, so this block returns only
                // after the last result is handled.
                BarcodeRequest(repository, barcode, 1).createFlow()
                    .collect(ResourceCollector(scanViewModel, 2))
                return Unit
            }
            3 -> {
                val helper = second as LoginFlowHelper
                // Only the current preferences snapshot is applied; later changes are not observed
                // here.
                val preferences = helper.dataStore.data.first()
                LoginFlowHelper.applyPreferences(helper, preferences.toPreferences())
                return Unit
            }
            4 -> {
                try {
                    // Waits for the first init state accepted by ReadyCheck. This wait and
                    // preloading fail only to a warning.
                    SdkState.initState.first(ReadyCheck(2, 3, null))
                    val session = SessionProvider.current()
                    if (session != null) {
                        ConversationPreloader.preload(session.id)
                    }
                } catch (error: Throwable) {
                    SdkLog.warn("SdkContainerActivity", "preload conversations failed: " + error)
                }
                // The activity call runs whether or not preloading succeeded.
                val sdkContainerActivity = first as SdkContainerActivity
                sdkContainerActivity.E(second as String)
                return Unit
            }
            5 -> {
                val outFlowCollector = receiver as FlowCollector<Any?>
                val value = (second as () -> Any?).invoke()
                outFlowCollector.emit(value)
                return Unit
            }
            6 -> {
                val dao = (first as ItemsSearchViewModel).itemsRepository.suggestDao
                val suggestion = second as Suggestion
                // Room's performSuspending with isReadOnly = false and inTransaction = true stores
                // the suggestion in a write transaction.
                performSuspending(dao.database, false, true, SuggestionWrite(14, dao, suggestion))
                return Unit
            }
            7 -> {
                val viewModel = first as ReminderViewModel
                val repository = viewModel.reminderRepository
                val localDate = second as ReminderDate
                RemindersByDateRequest(9, repository, localDate).asFlow()
                    .collect(ReminderCollector(viewModel, 2))
                return Unit
            }
            8 -> {
                val viewModel = first as ReminderViewModel
                val repository = viewModel.reminderRepository
                val itemReminder = second as ItemReminder
                ReminderRequest(itemReminder, repository, 0).asFlow()
                    .collect(ReminderCollector(viewModel, 3))
                return Unit
            }
            9 -> {
                val activity = second as FragmentActivity
                val producerScope = receiver as ProducerScope<Any?>
                val decorView = activity.window.decorView
                // The minimum keyboard height comes from a dimension resource and is passed to the
                // listener.
                val minKeyboardHeight = activity.resources.getDimensionPixelOffset(R.dimen.min_keyboard_height)
                val listener = KeyboardVisibilityListener(decorView, minKeyboardHeight, producerScope)
                decorView.viewTreeObserver.addOnGlobalLayoutListener(listener)
                // awaitClose keeps the producer open until the channel closes or the collector is
                // cancelled, then runs the block built from the view and listener.
                producerScope.awaitClose(androidx.compose.runtime.DispatchingFunction0(4, decorView, listener) as () -> Unit)
                return Unit
            }
            10 -> {
                val producerScope = receiver as ProducerScope<Any?>
                val flow = second as OperatorFlow
                flow.collect(ChannelForwarder(producerScope, 0))
                return Unit
            }
            11 -> {
                val count = (receiver as Number).toInt()
                val binding = first as ReminderIntervalBinding
                binding.periodHoursText.text = count.toString()
                val fragment = second as ReminderEditFragment
                // getQuantityString picks the plural form for count, so the labels agree with the
                // number shown.
                binding.everyLabel.text = fragment.resources.getQuantityString(R.plurals.format_every, count)
                binding.hourLabel.text = fragment.resources.getQuantityString(R.plurals.format_hour, count)
                return Unit
            }
            12 -> {
                val collector = receiver as FlowCollector<Any?>
                val reference = Ref.ObjectRef<Any?>()
                (second as dn.f0).collect(ForwardingCollector(5, reference, collector))
            }
            13 -> {
                val repository = second as AccountRepository
                val producerScope = receiver as ProducerScope<Any?>
                val listener = AccountListener(producerScope)
                // A null handler delivers callbacks on the main thread. Passing true also calls
                // the listener at once with the current accounts.
                repository.accountManager.addOnAccountsUpdatedListener(listener, null, true)
                // Suspends until the flow is closed or cancelled, then runs the block built from
                // the repository and listener.
                producerScope.awaitClose(androidx.compose.runtime.DispatchingFunction0(5, repository, listener) as () -> Unit)
                return Unit
            }
            14 -> {
                val fragment = first as MenuFragment
                // Unauthorized users are sent to AuthActivity, and no screen is opened here.
                if (!fragment.viewModel.isAuthorized()) {
                    logAuthRequired("Menu")
                    (second as ActivityResultLauncher<Intent>).launch(Intent(fragment.context, AuthActivity::class.java))
                    return Unit
                }
                val viewModel = fragment.viewModel
                // Read-only, non-transactional query. A missing client or an empty barcode leads
                // to the card prompt.
                val client = performSuspending(
                    viewModel.clientRepository.clientDao.database, true, false, ClientQuery(29)
                ) as Client?
                val barcode = client?.barcode
                if (barcode != null && barcode.length != 0) {
                    fragment.navigate(AuthCodeRequestFragment.newInstance())
                } else {
                    fragment.navigate(CardPromptFragment())
                }
                return Unit
            }
            15 -> {
                val producerScope = receiver as ProducerScope<Any?>
                (second as dn.e_2).f(producerScope)
                return Unit
            }
            16 -> {
                val collector = receiver as FlowCollector<Any?>
                (second as dn.f_2).j(collector)
                return Unit
            }
            17 -> {
                (first as Flow<Any?>).collect(second as FlowCollector<Any?>)
                return Unit
            }
            18 -> {
                (second as FlowCollector<Any?>).emit(receiver)
                return Unit
            }
            19 -> {
                val viewModel = second as MainViewModel
                val ordersCount = viewModel.ordersCount
                val counter = viewModel.ordersRepository.fetchOrdersCounter(false, 0) as OrdersCounter
                ordersCount.value = counter.total
                return Unit
            }
            20 -> {
                val mapView = second as MapView
                val producerScope = receiver as ProducerScope<Any?>
                val callback = ru.alneria.sdk.map.ObjectTappedCallback { producerScope.trySend(it) }
                mapView.addObjectTappedCallback(callback)
                // Suspends until the flow is closed or cancelled, then runs the block built from
                // the map view and callback.
                producerScope.awaitClose(androidx.compose.runtime.DispatchingFunction0(7, mapView, callback) as () -> Unit)
                return Unit
            }
            21 -> {
                (first as BankListViewModel).searchQuery.emit(second as String)
                return Unit
            }
            22 -> {
                try {
                    SessionStarter.start(first as SessionHandle)
                    // The routing bot is looked up 1000 ms after the session starts, not
                    // immediately.
                    delay(1000L)
                    val presenter = second as ChatPresenter
                    val data = SharedHelpers.findRoutingBot(presenter.conversation.id) as ChooseRoutingBotData?
                    var botAvailable = false
                    // A missing bot, or found == false, means no bot. A null found with a bot
                    // present still counts as available.
                    if (data?.bot != null && data.found != false) {
                        botAvailable = true
                    }
                    presenter.conversation.setBotAvailable(botAvailable)
                } catch (error: Throwable) {
                    ErrorLogger.error("Conversations", error.toString(), error)
                }
                return Unit
            }
            23 -> {
                val presenter = second as ChatPresenter
                val scope = receiver as CoroutineScope
                val session: SessionHandle?
                try {
                    // Only the first emission of the sessions flow is used. If reading it throws,
                    // the chat shows an error and nothing is launched.
                    session = SessionStore.instance.current().sessions.first() as SessionHandle?
                } catch (error: Throwable) {
                    val view = presenter.view()
                    if (view != null) {
                        (view as ChatFragment).showError()
                    }
                    return Unit
                }
                // A null session is handled like a read failure. If the presenter has no view,
                // nothing is shown at all.
                if (session == null) {
                    val view = presenter.view()
                    if (view != null) {
                        (view as ChatFragment).showError()
                    }
                    return Unit
                }
                scope.launch(block = ChatPresenterJob(presenter, null, 4))
                // Both jobs run in the receiver scope, so they are cancelled with it. The kind 22
                // worker gets the session as first and the presenter as second.
                scope.launch(block = SuspendWorker(22, null, session, presenter) as suspend CoroutineScope.() -> Unit)
                return Unit
            }
            24 -> {
                val presenter = first as ChatPresenter
                val conversation = ConversationApi.get(presenter.conversation.id) as DataConversation?
                if (conversation != null) {
                    val file = second as File
                    val lastUpdate = conversation.lastUpdate
                    // The id is one more than the conversation's lastUpdate, e.g. 500 becomes
                    // "501". The same value is stored as the creation time, and a null lastUpdate
                    // throws here.
                    val id = (lastUpdate!!.toLong() + 1L).toString()
                    val attachment = Attachment()
                    attachment.setId(id)
                    attachment.setCreated(id)
                    attachment.setFilename(file.name)
                    attachment.setSize(file.length())
                    attachment.setUrl(file.absolutePath)
                    val singleton = MimeTypeMap.getSingleton()
                    val fileExtensionFromUrl = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(file).toString())
                    // MimeTypeMap lookups use lowercase extensions. A file without an extension
                    // gives "" here, a null MIME type below, and type "file".
                    val extension = fileExtensionFromUrl.lowercase(Locale.getDefault())
                    val mimeTypeFromExtension = singleton.getMimeTypeFromExtension(extension)
                    attachment.setMimeType(mimeTypeFromExtension)
                    // The prefix check is case-sensitive. Only types starting with lowercase
                    // "image" are sent as images.
                    if (mimeTypeFromExtension != null && mimeTypeFromExtension.startsWith("image", false)) {
                        attachment.setType("image")
                    } else {
                        attachment.setType("file")
                    }
                    // The holder starts as an empty string and is handed to the upload job as a
                    // mutable reference.
                    val fileUrl = Ref.ObjectRef<String>()
                    fileUrl.element = ""
                    presenter.scope.launch(block = AttachmentUploadJob(attachment, presenter, fileUrl, file, null))
                } else {
                    val file = second as File
                    // Without a conversation, the id is the current time in whole seconds, e.g.
                    // 1234567 ms gives "1234".
                    val id = (System.currentTimeMillis() / 1000).toString()
                    val attachment = Attachment()
                    attachment.setId(id)
                    attachment.setCreated(id)
                    attachment.setFilename(file.name)
                    attachment.setSize(file.length())
                    attachment.setUrl(file.absolutePath)
                    // This default is overwritten by the MIME check below.
                    attachment.setType("file")
                    val singleton = MimeTypeMap.getSingleton()
                    val fileExtensionFromUrl = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(file).toString())
                    val extension = fileExtensionFromUrl.lowercase(Locale.getDefault())
                    val mimeTypeFromExtension = singleton.getMimeTypeFromExtension(extension)
                    attachment.setMimeType(mimeTypeFromExtension)
                    if (mimeTypeFromExtension != null && mimeTypeFromExtension.startsWith("image", false)) {
                        attachment.setType("image")
                    } else {
                        attachment.setType("file")
                    }
                    presenter.scope.launch(block = dn.q_2(attachment, presenter, file, null))
                }
                return Unit
            }
            25 -> {
                val viewModel = first as NotificationsViewModel
                val repository = viewModel.itemsRepository
                val query = second as String
                ItemSearchRequest(null, null, query, repository).asFlow()
                    .collect(ResourceCollector(viewModel, 10))
                return Unit
            }
            26 -> {
                val message = first as MessageData
                try {
                    // Messages with a non-empty attachment list go through AttachmentSender; a
                    // null or empty list sends plain text.
                    if (message.attachments != null && !message.attachments.isEmpty()) {
                        AttachmentSender.send(message) as MessageData
                    } else {
                        MessageSender.send(message) as MessageData
                    }
                    val id = message.id
                    // Room's performBlocking(db, isReadOnly = false, inTransaction = true) runs
                    // this write in a transaction and blocks the calling thread.
                    performBlocking(
                        SdkCore.instance.database() as CarrotSdkDB_Impl, false, true,
                        androidx.room.support.StringArgQuery(id, 7)
                    )
                    val conversationId = message.conversation
                    // This is launched in AppScope, so the refresh is not tied to the caller's
                    // lifetime.
                    AppScope.scope.launch(block = ConversationCoroutine(conversationId, null, 2))
                } catch (error: Throwable) {
                    // Any failure from sending or from the write above lands here. The failure
                    // write goes through the database passed as second, not the SdkCore one.
                    val dao = (second as CarrotSdkDB)
                    val id = message.id
                    performBlocking(dao as CarrotSdkDB_Impl, false, true, ActionLambda(0, id, 3))
                }
                return Unit
            }
            27 -> return runListLoad()
            28 -> {
                val fragment = second as ItemAvailabilityFragment
                val viewModel = fragment.viewModel
                val context = fragment.requireContext()
                // The location permission result is passed on. Without an item id nothing is
                // loaded.
                val granted = LocationAccess.check(context) as Boolean
                val itemId = viewModel.itemId as Number?
                if (itemId != null) {
                    viewModel.loadAvailability(itemId.toLong(), granted)
                }
                return Unit
            }
            else -> {
                val fragment = second as ItemAvailabilityFragment
                val scope = receiver as CoroutineScope
                val binding = fragment.binding()
                val actionButton = binding.actionButton
                val searchInput = binding.searchInput
                val tabs = binding.tabs
                // 0 and 8 are View.VISIBLE and View.GONE.
                actionButton.visibility = if (fragment.showActionButton.value as Boolean) 0 else 8

                val actionClicks = UiUtils.clicks(binding.actionButton)
                ActionFlow(actionClicks, AvailabilityFragmentAction(fragment, null, 0), 3).launchIn(scope)

                val textChanges = EditTextFlows.textChanges(searchInput)
                val searchText = SearchTextFlow(textChanges, 0)
                val textFlow = ActionFlow(searchText, TextChangeAction(2, 3, null), 3)
                // The text flow runs in the view lifecycle scope, while the other collectors use
                // the receiver scope.
                textFlow.launchIn(fragment.viewLifecycleOwner.lifecycleScope)

                val editorActions = EditorActions.of(searchInput)
                val submits = TransformingFlow(editorActions, 13)
                ActionFlow(submits, SearchViewClearCoroutine(fragment, binding, null), 3).launchIn(scope)

                val focusChanges = FocusChanges.of(searchInput)
                val focusFlow = ActionFlow(focusChanges, BindingAction(6, null, binding, fragment), 3)
                ActionFlow(focusFlow, AvailabilityEventHandler(fragment, null, 0), 3).launchIn(scope)

                val clearClicks = UiUtils.clicks(binding.clearButton)
                ActionFlow(clearClicks, SearchViewClearCoroutine(binding, fragment, null), 3).launchIn(scope)

                // Removing old tabs and listeners first keeps repeated setup from duplicating
                // them.
                tabs.removeAllTabs()
                tabs.clearOnTabSelectedListeners()
                // The stored tab index decides which tab is selected. Values other than 0 and 1
                // select neither tab here.
                tabs.addTab(tabs.newTab().setText(R.string.button_list_co), fragment.selectedTab == 0)
                tabs.addTab(tabs.newTab().setText(R.string.button_map_co), fragment.selectedTab == 1)
                val tabSelections = SharedHelpers.tabSelections(tabs)
                val selectedTabs = OperatorFlow(TransformingFlow(tabSelections, 14), 21)
                val handledTabs = cn.s_2.p(
                    ActionFlow(selectedTabs, AvailabilityTabsCoroutine(fragment, null, 1), 3), 1
                )
                ActionFlow(handledTabs, cn.u0_2(2, 5, null), 3).launchIn(scope)

                val arguments = fragment.arguments
                if (arguments != null) {
                    // Without an ARG_ITEM item, no item is set and no request is made.
                    val item = arguments.getParcelable("ARG_ITEM") as Item?
                    if (item != null) {
                        val viewModel = fragment.viewModel
                        viewModel.item.value = item
                        viewModel.itemRequests.request(item.id)
                    }
                }

                val listState = fragment.viewModel.listState
                ActionFlow(listState, AvailabilityStateUpdater(null, fragment), 3).launchIn(scope)
                val messages = fragment.viewModel.messages
                ActionFlow(messages, MessageArrivalAction(null, fragment), 3).launchIn(scope)
                val events = fragment.viewModel.events
                ActionFlow(events, AvailabilityEventHandler(fragment, null, 1), 3).launchIn(scope)
                val mapEvents = fragment.viewModel.mapEvents
                ActionFlow(mapEvents, AvailabilityFragmentAction(fragment, null, 1), 3).launchIn(scope)

                // This runs last, after every collector above has been launched.
                ItemAvailabilityFragment.prepare(fragment)
                return Unit
            }
        }
    }
}
