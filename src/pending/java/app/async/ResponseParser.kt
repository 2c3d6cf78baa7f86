/*
 * Runs one of many unrelated callbacks through a single Function1, chosen by an integer tag fixed
 * at construction: twenty-nine numbered kinds plus a fallback. Each branch casts the stored
 * receiver and the call argument to the types it expects. It then updates view-model or fragment
 * state, launches a coroutine, starts or finishes an activity, forwards to a static helper of a
 * Room, Compose or serialization class, or returns a Boolean predicate or a view binding. The
 * branches share no state with one another; anything they change lives on the receiver. The chat
 * branch runs in two passes: it first updates on-screen chat state, then hands the same event to
 * the presenter.
 */
package app.async

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.location.Location
import androidx.compose.runtime.snapshots.SnapshotStateObserver
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.room.AmbiguousColumnResolver
import androidx.room.CoroutinesRoom
import androidx.room.DatabaseConfiguration
import androidx.room.RoomConnectionManager
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.support.AutoClosingRoomOpenHelper
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import androidx.sqlite.db.SupportSQLiteDatabase

import app.about.ReminderAddSearchFragment
import app.analogs.AnalogsFragment
import bankinfo.ConversationTypes
import app.binding2.BarcodeScannerBinding
import app.binding2.BarcodeScannerBinding2
import app.binding2.FilterSortBinding
import app.binding2.LinearRecyclerBinding
import app.bookmarks.DialogButtonListener
import app.bookmarks.ScheduleReminderFragment
import app.card.ScanCardFragment
import app.chat.ChatFragment
import app.chat.ChatUiRunnable
import app.chat.presenter.ChatPresenterJob
import app.chat.presenter.MessageReplyUpdater
import app.chat.presenter.ReplyDialogCoroutine
import app.chat.presenter.SendRatingJob
import app.chat3.BotOptionSelected
import app.chat3.BotOptionsGroup
import app.chat3.ChatContent
import app.chat3.CommentVoteSent
import app.chat3.ContactFormSubmitted
import app.chat3.ContactInputContent
import app.chat3.LinkTapped
import app.chat3.LoadMoreRequested
import app.chat3.LoadingState2
import app.chat3.Message2
import app.chat3.MessageTapped
import app.chat3.RatedState
import app.chat3.RetryRequested
import app.chat3.SubmittedState
import app.chat3.UiEvent
import app.chat3.VoteSelected
import app.checkout2.CheckOrderFragment
import app.conversation.DataViewModel
import app.core.contracts.CallbackException
import country.CountryEntity
import app.device.NetworkState
import app.di2.AppLogger
import app.dialog.DialogSuspendLambda
import app.filter.SeasonalDetailFragment
import groups.GroupsFragment
import app.itemdetails.ItemDetailsFragment
import app.items.OffersSpecialsFragment
import app.messages.ConversationStore
import app.notifications.NotificationsFragment
import app.reminder.ReminderDialogClickListener
import app.reminder.ReminderEditFragment
import app.result.ChatSdk
import app.schedule.ScheduleEntry
import app.search.HeaderHistorySection
import app.search.SearchFragment
import app.sortable.SortableListFragment
import app.util.core.NumberUtils

import com.cyroren.pz.R
import com.cyroren.pz.ui.city_guess.LocationCityActivity
import com.cyroren.pz.valueobject.ItemReminder
import com.google.android.material.dialog.MaterialAlertDialogBuilder

import io.jaldafen.android.lib.network.responses.conversation.DataConversation
import io.jaldafen.android.lib.network.responses.messages.MessageData
import io.jaldafen.android.presentation.mvp.bottom_sheets.MessageActionsBottomSheetActivity
import io.jaldafen.android.presentation.mvp.bottom_sheets.countries.CountriesBottomSheetSdkActivity

import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import java.util.HashSet
import java.util.Locale

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.launch

import network.monitor.ContextHolder

/**
 * Single function object that runs one of several callbacks, chosen by [kind], against [receiver].
 */
class ResponseParser(receiver: Any?, kind: Int) : Function1<Any?, Any?> {

    /**
     * Object that the selected branch acts on. Each kind casts it to a different type, so the
     * receiver and kind must be paired correctly at construction or the cast in invoke throws
     * ClassCastException.
     */
    val receiver: Any?

    val kind: Int

    /**
     * Both values are set once here and never reassigned, so a given instance always behaves as
     * the same callback.
     */
    init {
        this.kind = kind
        this.receiver = receiver
    }

    /**
     * Dispatches on kind and returns Unit for side-effect branches, a Boolean for the predicate
     * kinds (16, 25), or a binding or helper result for the rest. Any kind outside 0..28 falls
     * into the else branch, which expects an ItemDetailsFragment receiver.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                // Kind 0 opens a conversation by id; ids whose stored type is in
                // ConversationTypes.types take a coroutine path instead of openConversation.
                val viewModel = receiver as OrderDetailsViewModel
                val id = p1 as String
                // Shared store, created on first use
                val store = ConversationStore.instance ?: synchronized(ConversationStore::class.java) {
                    // Double-checked creation: the second null check inside the lock stops two
                    // threads that both saw null from each creating a store.
                    ConversationStore.instance ?: ConversationStore().also { ConversationStore.instance = it }
                }
                // An unknown id yields a null conversation, hence a null type, and therefore falls
                // through to openConversation.
                val type: String? = store.getConversation(id)?.type

                if (type != null && ConversationTypes.types.contains(type)) {
                    viewModel.viewModelScope.launch(block = PhoneInputBinding(id, null, 0))
                } else {
                    viewModel.openConversation(id, false)
                }
                return Unit
            }
            1 -> {
                // Kind 1 fills the whole draw area with the given paint; a null paint draws
                // nothing.
                val paint = receiver as Paint?
                val scope = p1 as DrawScope

                paint?.let {
                    // Drawing goes through the platform canvas so that an android.graphics.Paint
                    // can be used directly, rather than a Compose brush.
                    val nativeCanvas = scope.drawContext.canvas.nativeCanvas
                    nativeCanvas.drawRect(
                        0f,
                        0f,
                        scope.size.width,
                        scope.size.height,
                        it
                    )
                }

                return Unit
            }
            2 -> {
                // Kinds 2 to 8 only cast both values and forward them to a static helper on the
                // named class, returning whatever that helper returns.
                return SnapshotStateObserver.c(receiver as SnapshotStateObserver, p1)
            }
            3 -> {
                return AmbiguousColumnResolver.c(receiver as kotlin.jvm.internal.i0_2, p1 as List<*>)
            }
            4 -> {
                return CoroutinesRoom.Companion.a(receiver as Callable<*>, p1 as SQLiteConnection)
            }
            5 -> {
                return RoomConnectionManager.a(receiver as RoomConnectionManager, p1 as SupportSQLiteDatabase)
            }
            6 -> {
                return RoomDatabase.c(receiver as RoomDatabase, p1 as DatabaseConfiguration)
            }
            7 -> {
                return RoomSQLiteQuery.a(receiver as RoomSQLiteQuery, p1 as SQLiteStatement)
            }
            8 -> {
                return AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.i(
                    receiver as Locale,
                    p1 as SupportSQLiteDatabase
                )
            }
            9 -> {
                // Kind 9 receives an enabled flag and inverts it into the history section's state.
                // For example, true becomes setState(false, false).
                val fragment = receiver as SearchFragment
                val enabled = p1 as Boolean
                // Throws ClassCastException if the flow currently holds anything other than a
                // HeaderHistorySection.
                val section = fragment.itemsFlow.value as HeaderHistorySection
                section.setState(!enabled, false)
                return Unit
            }
            10 -> {
                // Kind 10 passes the chosen schedule entry straight to the fragment's view model.
                val fragment = receiver as ScheduleReminderFragment
                val entry = p1 as ScheduleEntry
                fragment.scheduleViewModel.submit(entry)
                return Unit
            }
            11 -> {
                val fragment = receiver as ReminderEditFragment
                // Asks for confirmation when the reminder is still the blank new one or differs
                // from what the form would now build; an unchanged existing reminder closes
                // silently.
                if (fragment.reminder == ItemReminder.Companion.new_() || fragment.reminder != fragment.buildReminder()) {
                    MaterialAlertDialogBuilder(
                        fragment.requireContext(),
                        R.style.DialogTheme
                    )
                        .setMessage(fragment.getString(R.string.cancel_save_reminder))
                        .setPositiveButton(
                            R.string.button_ok,
                            ReminderDialogClickListener(fragment, 0)
                        )
                        .setNegativeButton(R.string.button_cancel, DialogButtonListener(4))
                        .show()
                } else {
                    fragment.close()
                }
                return Unit
            }
            12 -> {
                val fragment = receiver as ReminderAddSearchFragment
                // Kind 12 feeds a paging page to the adapter, tied to the view lifecycle so
                // collection stops when the view is destroyed. A null page throws
                // NullPointerException at the !! below.
                val pagingData = p1 as PagingData<Any>?
                fragment.itemAdapter.submitData(fragment.viewLifecycleOwner.lifecycle, pagingData!!)
                return Unit
            }
            13 -> {
                val activity = receiver as CountriesBottomSheetSdkActivity
                val country = p1 as CountryEntity
                // Kind 13 returns the picked country to the caller under the key SELECTED_COUNTRY
                // with result code -1, then closes the sheet.
                val intent = Intent().putExtra("SELECTED_COUNTRY", country)
                activity.setResult(-1, intent)
                activity.finish()
                return Unit
            }
            14 -> {
                val fragment = receiver as ScanCardFragment
                // Kind 14 reads the fragment's binding through its first delegated property and
                // binds the scanner overlay onto its root layout, returning the new binding.
                val barcodeScannerBinding: BarcodeScannerBinding =
                    fragment.viewBinding.getValue(fragment, ScanCardFragment.propertyDelegates[0]) as BarcodeScannerBinding
                return BarcodeScannerBinding2.bind(barcodeScannerBinding.rootLayout)
            }
            15 -> {
                val continuation = receiver as CancellableContinuation<Location?>
                // Kind 15 resumes a suspended caller with the location, which may be null. A
                // CancellableContinuation can be resumed only once, so this callback must fire at
                // most once per continuation.
                continuation.resumeWith(Result.success(p1 as Location?))
                return Unit
            }
            16 -> {
                val presenter = receiver as app.chat.presenter.ChatPresenter
                val dataConversation = p1 as DataConversation
                val conversationId = presenter.session.conversationId
                // Kind 16 matches only when the session has a non-empty conversation id equal to
                // randomId. An empty id never matches, even if randomId is also empty.
                return conversationId.length > 0 && conversationId == dataConversation.randomId
            }
            17 -> {
                val fragment: Fragment = receiver as GroupsFragment
                val key = p1 as String?
                if (key == "change_city") {
                    fragment.startActivity(
                        Intent(
                            fragment.requireActivity(),
                            LocationCityActivity::class.java
                        )
                            .setFlags(67108864)
                    )
                    fragment.requireActivity().finish()
                }
                return Unit
            }
            18 -> {
                val fragment = receiver as SeasonalDetailFragment
                val loading = p1 as Boolean
                fragment.statusController.setLoading(loading)
                return Unit
            }
            19 -> {
                // Kind 19 handles chat UI events in two passes: this first chain updates local
                // chat state at once, and the second chain below sends the same event to the
                // presenter.
                val fragment = receiver as ChatFragment
                val uiEvent = p1 as UiEvent
                val chatState = fragment.chatState()
                val uiState = chatState.uiState
                if (uiEvent is BotOptionSelected) {
                    val messageId: String = uiEvent.messageId
                    val optionId: String = uiEvent.option.id
                    // Records which option was picked for this message, then marks the matching
                    // option group as answered so the UI shows the choice.
                    chatState.loadedPages.put(messageId, optionId)
                    // State changes are applied only when chat content is on screen; in a loading
                    // or error state only the maps are updated.
                    val chatContent = uiState.value as? ChatContent
                    if (chatContent != null) {
                        val newItems = chatContent.items.map { item ->
                            if (item is BotOptionsGroup && item.messageId == messageId) {
                                BotOptionsGroup.answer(item, optionId)
                            } else {
                                item
                            }
                        }
                        uiState.value = chatContent.copy(items = newItems)
                    }
                } else if (uiEvent is VoteSelected) {
                    val messageId: String = uiEvent.messageId
                    // A score of exactly 5 goes through setPageStatus; every other score is stored
                    // directly as RatedState.
                    if (uiEvent.score == 5) {
                        chatState.setPageStatus(messageId)
                    } else {
                        chatState.pageStatus.put(messageId, RatedState)
                    }
                } else if (uiEvent is CommentVoteSent) {
                    chatState.setPageStatus(uiEvent.messageId)
                } else if (uiEvent is ContactFormSubmitted) {
                    val messageId: String = uiEvent.messageId
                    // Marks the form as submitted in the per-message map and in the matching
                    // message's contact input content. Messages with other content are left
                    // unchanged.
                    chatState.pageErrors.put(messageId, SubmittedState)
                    val chatContent = uiState.value as? ChatContent
                    if (chatContent != null) {
                        val newItems = chatContent.items.map { item ->
                            if (item is Message2 && item.messageId == messageId) {
                                val content = item.content
                                if (content is ContactInputContent) {
                                    item.copy(content = ContactInputContent.withState(content, SubmittedState))
                                } else {
                                    item
                                }
                            } else {
                                item
                            }
                        }
                        uiState.value = chatContent.copy(items = newItems)
                    }
                } else if (uiEvent is RetryRequested) {
                    // A retry switches the screen to the loading state before the network checks
                    // in the second pass run.
                    uiState.value = LoadingState2
                }

                if (uiEvent is BotOptionSelected) {
                    val presenter = fragment.presenter
                    val messageId: String = uiEvent.messageId
                    val selectedOption = uiEvent.option
                    val optionBranchId: String = selectedOption.id
                    val optionBody: String = selectedOption.body
                    val optionUrl: String = selectedOption.url ?: ""
                    val baseContext: Context = fragment.requireContext()
                    // This flag lets only the first option selection on this presenter start bot
                    // work; later selections still update the UI above but send nothing.
                    if (!presenter.botBranchSelected) {
                        presenter.botBranchSelected = true
                        AppLogger.debug(
                            "CQ_BotInput",
                            "onSelectBotBrunch msgId=" + messageId + " branchId=" + optionBranchId +
                                " answerBody='" + optionBody + "' needStartRoutingBot=" +
                                presenter.session.needStartRoutingBot + " convId=" + presenter.session.conversationId
                        )
                        val session = presenter.session
                        if (session.needStartRoutingBot) {
                            val questionText: String = session.questionText
                            // An empty conversation id becomes null here, so a fresh routing id is
                            // generated, and DialogSuspendLambda also receives null as the current
                            // id.
                            val currentConversationId: String? = session.conversationId.ifEmpty { null }
                            // The generated id is routing_ followed by the time in whole seconds.
                            // For example, 12345678 ms gives routing_12345.
                            val finalConversationId: String =
                                if (!currentConversationId.isNullOrEmpty()) {
                                    currentConversationId
                                } else {
                                    "routing_" + System.currentTimeMillis() / 1000
                                }
                            NumberUtils.markConversationRead(finalConversationId)
                            // The session id is stored before the coroutine launches, so later
                            // events already see the routing id.
                            presenter.session.conversationId = finalConversationId
                            presenter.scope.launch(
                                block = DialogSuspendLambda(
                                    questionText,
                                    optionBranchId,
                                    optionBody,
                                    finalConversationId,
                                    currentConversationId,
                                    presenter,
                                    null
                                )
                            )
                        } else {
                            presenter.scope.launch(
                                block = ReplyDialogCoroutine(
                                    messageId,
                                    presenter,
                                    optionBranchId,
                                    optionBody,
                                    null
                                )
                            )
                        }
                        // Only a non-empty url that is not the text undefined, in any letter case,
                        // is opened. It is URL-decoded as UTF-8 first, and an encoding failure
                        // skips opening.
                        if (optionUrl.length > 0) {
                            if (optionUrl.lowercase(Locale.ROOT) != "undefined") {
                                try {
                                    val decodedUrl = URLDecoder.decode(optionUrl, "UTF-8")
                                    presenter.openLink(baseContext, decodedUrl)
                                } catch (unused: UnsupportedEncodingException) {
                                }
                            }
                        }
                    }
                } else if (uiEvent is VoteSelected) {
                    val score: Int = uiEvent.score
                    // Only scores of 5 or more send a rating right away; lower scores were only
                    // marked as rated in the first pass.
                    if (score >= 5) {
                        val presenter = fragment.presenter
                        presenter.scope.launch(
                            block = SendRatingJob(
                                uiEvent.messageId,
                                score,
                                presenter,
                                null,
                                1
                            )
                        )
                    }
                } else if (uiEvent is CommentVoteSent) {
                    val presenter = fragment.presenter
                    // A rating with a comment uses the same job type as the plain vote but passes
                    // the comment in place of the presenter, with a different trailing number.
                    presenter.scope.launch(
                        block = SendRatingJob(
                            uiEvent.messageId,
                            uiEvent.score,
                            uiEvent.comment,
                            null,
                            0
                        )
                    )
                } else if (uiEvent is ContactFormSubmitted) {
                    // Field name sent along with the entered value
                    val inputType = when (uiEvent.inputType.ordinal) {
                        0 -> "email"
                        1 -> "phone"
                        2 -> "name"
                        3 -> "text"
                        else -> throw CallbackException()
                    }
                    val presenter = fragment.presenter
                    presenter.scope.launch(
                        block = MessageReplyUpdater(
                            uiEvent.messageId,
                            inputType,
                            uiEvent.value,
                            null
                        )
                    )
                } else if (uiEvent is RetryRequested) {
                    val presenter = fragment.presenter
                    val sdkContext: Context = ContextHolder.getContextSdk()
                    // Blocked status is checked first and runs ChatUiRunnable kind 1 on the UI
                    // thread. If not blocked but the network is not ready, the no-connection view
                    // is shown; only otherwise does the connection restart.
                    val status = NetworkState.getStatus(sdkContext)
                    if (NetworkState.isBlocked()) {
                        val view = presenter.chatView()
                        if (view != null) {
                            val chatFragment = view as ChatFragment
                            chatFragment.requireActivity().runOnUiThread(ChatUiRunnable(chatFragment, 1))
                        }
                    } else if (!status.isReady()) {
                        val view = presenter.chatView()
                        if (view != null) {
                            (view as ChatFragment).showNoConnection()
                        }
                    } else {
                        presenter.startConnection(true)
                    }
                } else if (uiEvent is LoadMoreRequested) {
                    val presenter = fragment.presenter
                    // History is requested only for a known user, and only once while
                    // historyRequested stays true. This stops repeated scroll events from
                    // launching duplicate loads.
                    if (ChatSdk.getInstance().userId.length != 0 && !presenter.historyRequested) {
                        presenter.historyRequested = true
                        val view = presenter.chatView()
                        if (view != null) {
                            (view as ChatFragment).chatState().setLoading(true, true)
                        }
                        presenter.scope.launch(block = ChatPresenterJob(presenter, null, 8))
                    }
                } else if (uiEvent is MessageTapped) {
                    val baseContext: Context = fragment.requireContext()
                    val messageId: String = uiEvent.messageId
                    val data: MessageData? = ChatSdk.getInstance().getMessage(messageId)
                    val status: String? = data?.status
                    // The status must equal the lowercase text warning exactly; a null message or
                    // any other status opens the sheet without the is_error extra.
                    val warningStatus = "WARNING".lowercase(Locale.ROOT)
                    val intent = if (status == warningStatus) {
                        Intent(
                            baseContext,
                            MessageActionsBottomSheetActivity::class.java
                        )
                            .putExtra("message_id", messageId)
                            .putExtra("is_error", true)
                    } else {
                        Intent(
                            baseContext,
                            MessageActionsBottomSheetActivity::class.java
                        )
                            .putExtra("message_id", messageId)
                    }
                    baseContext.startActivity(intent)
                } else if (uiEvent is LinkTapped) {
                    val presenter = fragment.presenter
                    // Link taps pass the url as given, without the decoding applied to bot option
                    // urls.
                    val url = uiEvent.url
                    val baseContext: Context = fragment.requireContext()
                    presenter.openLink(baseContext, url)
                }
                return Unit
            }
            20 -> {
                val flow = receiver as cn.d1_2
                // Kind 20 passes the integer argument to a method of the receiver and returns
                // Unit.
                val value = p1 as Int
                flow.a(value)
                return Unit
            }
            21 -> {
                val fragment = receiver as OffersSpecialsFragment
                // Kind 21 binds the sort and filter bar inside the fragment's sort layout and
                // returns that binding.
                return FilterSortBinding.bind(fragment.viewBinding10.sortLayout.rootLayout)
            }
            22 -> {
                val dataViewModel = receiver as DataViewModel
                val id = p1 as String
                val selectedIds = dataViewModel.selectedIds
                // Kind 22 toggles membership. For example, with selected ids {a, b}, tapping a
                // leaves {b} and tapping c gives {a, b, c}.
                if (selectedIds.contains(id)) {
                    selectedIds.remove(id)
                } else {
                    selectedIds.add(id)
                }
                // The state is rebuilt only when items are loaded, so toggling before the first
                // load changes the selection without emitting a state.
                if (!dataViewModel.items.isEmpty()) {
                    dataViewModel.state.value = dataViewModel.buildState(dataViewModel.items)
                }
                return Unit
            }
            23 -> {
                val fragment = receiver as NotificationsFragment
                val loading = p1 as Boolean
                fragment.loadStateFooter.setLoading(loading)
                return Unit
            }
            24 -> {
                val fragment = receiver as SortableListFragment
                // Kind 24 does the same as kind 21, reading the sort layout from this fragment's
                // binding.
                return FilterSortBinding.bind(fragment.binding.sortLayout.rootLayout)
            }
            25 -> {
                val ids = receiver as HashSet<String?>
                val dataConversation = p1 as DataConversation
                // Kind 25 keeps a conversation when it has no id or its id is in the set. For
                // example, ids {x} keep x and any null id, but reject y.
                return dataConversation.id == null || ids.contains(dataConversation.id)
            }
            26 -> {
                val serializer = receiver as kn.d_2<*>
                val builder = p1 as mn.a_2
                // Kind 26 adds a type entry and a value entry to the builder. The value's name is
                // the literal kotlinx.serialization.Polymorphic< plus a name taken from the
                // receiver, closed by >.
                builder.a("type", on.c1_2.b)
                builder.a(
                    "value",
                    og.g_2.e(
                        "kotlinx.serialization.Polymorphic<" + (serializer.a as kotlin.jvm.internal.h_2).c() + ">",
                        mn.j_2.b,
                        arrayOf<mn.g_2>()
                    )
                )
                // Copies a setting from the serializer onto the builder after both entries are
                // added.
                builder.b = serializer.b
                return Unit
            }
            27 -> {
                val fragment: Fragment = receiver as CheckOrderFragment
                // Kind 27 always returns to the city picker and finishes the current activity;
                // unlike kinds 17 and the fallback, it checks no key.
                fragment.startActivity(
                    Intent(
                        fragment.requireActivity(),
                        LocationCityActivity::class.java
                    )
                        .setFlags(67108864)
                )
                fragment.requireActivity().finish()
                return Unit
            }
            28 -> {
                val fragment = receiver as AnalogsFragment
                // Kind 28 reads the list binding through the fragment's first delegated property
                // and binds the sort bar onto its root layout.
                val linearRecyclerBinding: LinearRecyclerBinding =
                    fragment.viewBindingDelegate.getValue(
                        fragment,
                        AnalogsFragment.viewBindingProperties[0]
                    ) as LinearRecyclerBinding
                return FilterSortBinding.bind(linearRecyclerBinding.rootLayout)
            }
            else -> {
                // Fallback for every other kind. It behaves like kind 17 for an
                // ItemDetailsFragment: only the key change_city restarts into the city picker.
                val fragment: Fragment = receiver as ItemDetailsFragment
                val key = p1 as String?
                if (key == "change_city") {
                    fragment.startActivity(
                        Intent(
                            fragment.requireActivity(),
                            LocationCityActivity::class.java
                        )
                            .setFlags(67108864)
                    )
                    fragment.requireActivity().finish()
                }
                return Unit
            }
        }
    }
}
