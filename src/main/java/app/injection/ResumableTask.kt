/*
 * Holds dozens of unrelated suspending jobs in one class, each selected by caseIndex and run
 * against the object stored in target. Each branch casts target to the type it expects, so a
 * mismatch between index and target fails with a ClassCastException before any work starts. Code
 * that launches the task as a coroutine block goes through invoke(scope), which forwards a null
 * argument. Callers that need a value go through invoke(argument). Cases 9, 11, 14 and 20 read
 * that argument as a number, so they must be reached through invoke(argument) with a non-null
 * Number. Every branch yields Unit except case 16, which returns a conversation id string.
 */
package app.injection

import address.AddressClickListener
import address.AddressMapFragment
import address.DeliveryAddressViewModel
import address.ValueCollector
import android.Manifest
import android.content.Intent
import android.util.Log
import android.view.View
import android.webkit.MimeTypeMap
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.withStateAtLeast
import androidx.room.util.performSuspending
import app.cart2.ScreenFactory
import authintro.AuthCodeIntroFragment
import authintro.AuthIntroViewModel
import app.home.MenuFragment
import chat.ConversationCache
import chat.UserDataStore
import com.cyroren.pz.R
import com.cyroren.pz.analytics.AnUtils
import com.cyroren.pz.ui.stories.StoriesActivity
import com.cyroren.pz.valueobject.Client
import com.cyroren.pz.valueobject.DeliveryAddress
import com.cyroren.pz.valueobject.Faq
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import conversation.ConversationFlows
import app.conversations.ConversationFetcher
import core.ServiceLocator
import app.binding2.FormScrollBinding
import app.data3.QueryOperation
import app.database.DatabaseQuery
import entry.EntryViewModel
import events.AnalyticsEvent
import events.logEvent
import app.faq.FaqViewModel
import favorites.FavoritesCollector
import favorites.FavoritesSnapshot
import favorites.FavoritesState
import feed.FeedFragment
import goodslist.GoodsListCollector
import goodslist.GoodsListState
import history.HistoryCollector
import history.HistoryViewModel
import home.HomeViewModel
import io.jaldafen.android.data.network.wss_responses.a_2
import io.jaldafen.android.data.network.wss_responses.conversation.ConversationRtsModel
import io.jaldafen.android.lib.models.User
import io.jaldafen.android.lib.network.responses.connect.ConnectResponse
import io.jaldafen.android.lib.network.responses.conversation.DataConversation
import io.jaldafen.android.lib.network.responses.start_conversation.StartConversationResponse
import io.jaldafen.android.presentation.container.SdkContainerActivity
import java.io.File
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.withContext
import loading.LoadingState
import sdk.diagnostics.LogCategory
import sdk.diagnostics.LogLevel2
import mapscreen.MapScreenFragment
import network.ConversationService
import notifications.NotificationsController
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import operations.OperationGate
import orders.OrdersViewModel
import overlay.OverlayHost
import overlayview.OverlayView
import pager.PagerFragment
import permissions.PermissionRequester
import app.map.StoresMapFragment
import app.search.ItemsSearchViewModel
import providers.StateReaders
import realtime.RealtimeSocketClient
import realtime.TokenRefresher
import app.data2.CachedListMediator
import repository.LocalRepositoryTask
import repository.PushTokenRepository
import repository.RepositoryFlowQuery
import ru.alneria.sdk.map.CameraPosition
import ru.alneria.sdk.map.Zoom
import runner.TaskRunner
import app.cart.actions.ClickListener
import app.cart.actions.ScanFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import sdkcontainer.SdkContainerViewModel
import session.SessionSource
import app.privacy.StoresListFragment
import startup.UserIdTask
import status.AppOnlineStatus
import app.store.choose.StoresFragment
import support.StatePredicate
import transforms.StateTransforms
import app.di2.AppLogger
import util.PermissionResults

// Runs one of several coroutine bodies, chosen by caseIndex, against the given target.
class ResumableTask(private val caseIndex: Int, private val target: Any?) : suspend (CoroutineScope) -> Unit {

    /** R8's form: the coroutine block its callers launch (target, completion, case). */
    constructor(target: Any?, completion: Continuation<*>?, caseIndex: Int) : this(caseIndex, target)

    /**
     * Entry point when the task is launched as a coroutine block. The scope is ignored and a null
     * argument is passed on, so only branches that never read the argument behave correctly from
     * here.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        invoke(null as Any?)
    }

    /**
     * Dispatches on caseIndex and runs the chosen branch to completion inside the caller's
     * coroutine. Branches that collect a flow keep the caller suspended until that flow ends or
     * the coroutine is cancelled.
     */
    suspend operator fun invoke(argument: Any?): Any? {
        when (caseIndex) {
            0 -> {
                // Case 0 only asks the push token repository to refresh, so its result and any
                // failure come from refresh() itself.
                with(target as PushTokenRepository) {
                    refresh()
                }
            }
            1 -> {
                with(target as AddressMapFragment) {
                    val permissions = arrayOf(
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    )
                    // Asks for both location permissions at once. The branch only goes on to move
                    // the camera when PermissionResults.allGranted accepts the whole result set.
                    val results = PermissionRequester(requireActivity()).request(permissions)
                    if (!PermissionResults.allGranted(results)) {
                        // The settings dialog appears only when some permission is reported as
                        // permanently denied. A plain refusal returns quietly, so the next attempt
                        // can prompt again.
                        if (PermissionResults.anyPermanentlyDenied(results)) {
                            MaterialAlertDialogBuilder(requireContext(), R.style.DialogTheme)
                                .setTitle(R.string.title_need_permission)
                                .setMessage(R.string.label_give_location_permissions)
                                .setPositiveButton(R.string.button_goto_settings, AddressClickListener(this, 0))
                                .create()
                                .show()
                        }
                        return Unit
                    }
                    // A null location, or a null map or camera, leaves the map where it is.
                    // Otherwise the camera centres on the location at zoom 17.
                    val location = findCurrentLocation()
                    if (location != null) {
                        map?.camera?.move(CameraPosition(location, Zoom(17f)))
                    }
                }
            }
            2 -> {
                with(target as DeliveryAddressViewModel) {
                    // Builds a mediator over the repository and its fetchHelperDao for
                    // DeliveryAddress rows. Each emitted value is handed to ValueCollector(this,
                    // 0), and this branch stays suspended while the flow keeps emitting.
                    CachedListMediator(repository, repository.fetchHelperDao, DeliveryAddress::class, 0)
                        .asFlow()
                        .collect(ValueCollector(this, 0))
                }
            }
            3 -> {
                with(target as ScanFragment) {
                    val permissions = arrayOf(Manifest.permission.CAMERA)
                    // When the camera is granted, the help text is reset and its click listener is
                    // removed before the scanner resumes. When it is refused, the container
                    // becomes clickable through ClickListener(this, 0) so the user can trigger the
                    // request again.
                    if (PermissionResults.isGranted(PermissionRequester(requireActivity()).request(permissions))) {
                        binding.helpText.setText(R.string.label_help_text)
                        binding.helpContainer.setOnClickListener(null)
                        binding.scannerView.resume()
                    } else {
                        binding.helpText.setText(R.string.label_help_text_touch_for_permission)
                        binding.helpContainer.setOnClickListener(ClickListener(this, 0))
                    }
                }
            }
            4 -> {
                with(target as SdkContainerActivity) {
                    (m.value as SdkContainerViewModel).state.first(StatePredicate(2, 4, null))
                    // Case 4 gets here only after the view model's state emits a value accepted by
                    // StatePredicate(2, 4, null). A null text becomes an empty string, and the
                    // second argument records that it was null.
                    val text = SdkContainerActivity.D()
                    C().b(text ?: "", text == null)
                }
            }
            5 -> {
                with(target as ItemsSearchViewModel) {
                    // Per Room's performSuspending signature, false and true mean a non-read-only
                    // run inside a transaction on the suggest database, executing
                    // QueryOperation(5).
                    performSuspending(itemsRepository.suggestDao.database, false, true, QueryOperation(5))
                }
            }
            6 -> {
                with(target as HistoryViewModel) {
                    // Streams the history repository query and feeds each result to
                    // HistoryCollector(this, 1) for as long as the flow emits.
                    RepositoryFlowQuery(repository, 2)
                        .flow()
                        .collect(HistoryCollector(this, 1))
                }
            }
            7 -> {
                with(target as ConversationRtsModel) {
                    try {
                        // Reads the current user data once before routing. Chat, popup and bot are
                        // checked in that order, so the first match wins and a model matching none
                        // does nothing.
                        val userData = UserDataStore.getInstance().userData.first()
                        if (isChat()) {
                            onNewChatConversation(userData)
                        } else if (isPopupSdk()) {
                            onNewPopup()
                        } else if (isBot()) {
                            onAnswerBot()
                        }
                    } catch (e: Throwable) {
                        // Any error from reading user data or from the handlers is logged under
                        // the ConversationRtsModel tag and not rethrown, so the launching
                        // coroutine completes normally.
                        AppLogger.error("ConversationRtsModel", "Error: $e", null)
                    }
                }
            }
            8 -> {
                with(target as FaqViewModel) {
                    // Same mediator pattern as case 2, but over the FAQ dao for Faq rows, with
                    // results delivered to ValueCollector(this, 5).
                    CachedListMediator(faqRepository, faqRepository.faqDao, Faq::class, 1)
                        .asFlow()
                        .collect(ValueCollector(this, 5))
                }
            }
            9 -> {
                // The argument is the checked radio id. Exactly one of the two time layouts is
                // shown for the known ids, and any other id hides both.
                val checkedId = (argument as Number).toInt()
                with(target as FormScrollBinding) {
                    // The reminder form's binding names its two time layouts by position.
                    val layoutSpecificTime = fourthLayout
                    val layoutNumberOfHours = thirdLayout
                    when (checkedId) {
                        R.id.rbSpecificTime -> {
                            layoutSpecificTime.visibility = View.VISIBLE
                            layoutNumberOfHours.visibility = View.GONE
                        }
                        R.id.rbNumberOfHours -> {
                            layoutSpecificTime.visibility = View.GONE
                            layoutNumberOfHours.visibility = View.VISIBLE
                        }
                        else -> {
                            layoutSpecificTime.visibility = View.GONE
                            layoutNumberOfHours.visibility = View.GONE
                        }
                    }
                }
            }
            10 -> {
                with(target as Flow<*>) {
                    // Collecting with no action runs the flow only for its side effects and
                    // returns when it completes.
                    collect()
                }
            }
            11 -> {
                // Jumps the pager's layout manager straight to the given position without
                // animation.
                val position = (argument as Number).toInt()
                with(target as PagerFragment) {
                    layoutManager.scrollToPosition(position)
                }
            }
            12 -> {
                with(target as MenuFragment) {
                    // Per Room's performSuspending signature, true and false mean a read-only
                    // query outside a transaction, running DatabaseQuery(29). The result is cast
                    // to a nullable Client.
                    val client: Client? = performSuspending(
                        viewModel.clientRepository.clientDao.database, true, false, DatabaseQuery(29)
                    ) as Client?
                    navigate(
                        if (!client?.barcode.isNullOrEmpty()) {
                            // The analytics event is logged only on the branch that opens the
                            // client card. That branch is taken when a client exists and its
                            // barcode is non-empty. A missing client, or a null or empty barcode,
                            // leads to the auth code intro screen instead.
                            AnUtils.logEvent(AnalyticsEvent.MY_SUBSCRIPTION_VIEW)
                            ScreenFactory.clientCardScreen()
                        } else {
                            AuthCodeIntroFragment()
                        }
                    )
                }
            }
            13 -> {
                with(target as EntryViewModel) {
                    // A null token is skipped, so nothing is sent. Cases 18 and 27 repeat this
                    // exact step for their own view models.
                    tokenProvider.fetchToken()?.let { tokenRepository.send(it) }
                }
            }
            14 -> {
                // The position is passed as EXTRA_START_FROM so the stories screen opens at the
                // tapped item.
                val position = (argument as Number).toInt()
                with(target as FeedFragment) {
                    storiesLauncher.launch(Intent(context, StoriesActivity::class.java).apply {
                        // Null stories become an empty list, and they are copied into an ArrayList
                        // because putParcelableArrayListExtra needs that type.
                        putParcelableArrayListExtra("EXTRA_STORIES", ArrayList(viewModel().stories ?: emptyList()))
                        putExtra("EXTRA_START_FROM", position)
                    })
                }
            }
            15 -> {
                with(target as a_2) {
                    try {
                        val userData = UserDataStore.getInstance().userData.first()
                        // Only the exact strings online and offline map to a known status.
                        // Anything else, such as a different case or an unexpected word, becomes
                        // UNKNOWN.
                        val status = when (a()) {
                            "online" -> AppOnlineStatus.ONLINE
                            "offline" -> AppOnlineStatus.OFFLINE
                            else -> AppOnlineStatus.UNKNOWN
                        }
                        // Writes back a copy of the user data with only online_status replaced,
                        // leaving the other fields as read a moment earlier.
                        UserDataStore.getInstance().update(
                            userData.copy(online_status = status)
                        )
                    } catch (e: Throwable) {
                        AppLogger.error("AppOnlineChanged", "${e}", null)
                    }
                }
            }
            16 -> {
                return with(target as File) {
                    // Without a current session the upload is skipped and an empty string is
                    // returned, so callers treat an empty id as no conversation.
                    val session = SessionSource.current() ?: return ""
                    val conversations = ServiceLocator.getInstance().conversations
                    val session_id = session.id
                    val body = "*****".toRequestBody("multipart/form-data".toMediaTypeOrNull())
                    // Takes the text after the last dot, lowercased. For example, report.PDF gives
                    // pdf. A name with no dot gives lastIndexOf of -1 plus 1, which is 0, so the
                    // whole name is used as the extension.
                    val extension = name.substring(name.lastIndexOf('.') + 1).lowercase()
                    val mime_type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension) ?: "file/*"
                    // TIFF files are sent with the generic file type
                    val file_body = asRequestBody(
                        (if (!mime_type.lowercase().contains("tiff")) mime_type else "file/*").toMediaTypeOrNull()
                    )
                    // The form-data filename is URL-encoded as UTF-8, so names with spaces or
                    // non-ASCII characters travel as percent escapes. The plain name is sent
                    // separately as its own part.
                    val part = try {
                        MultipartBody.Part.createFormData("file", URLEncoder.encode(name, "utf-8"), file_body)
                    } catch (e: UnsupportedEncodingException) {
                        Log.e("CarrotLib", "URLEncoder utf-8 failed", e)
                        null
                    }
                    val filename = name.toRequestBody("multipart/form-data".toMediaTypeOrNull())
                    val response: StartConversationResponse =
                        conversations.api.startConversationWithFile(session_id, body, filename, part!!)
                    // A response carrying any error in meta ends the upload flow with an empty id,
                    // and no conversation is fetched.
                    if (response.meta.error != null) {
                        return ""
                    }
                    // Fetches the full conversation for the id the server returned. A null result
                    // also yields an empty string.
                    val conversation: DataConversation? =
                        ConversationFetcher.fetchConversation(response.data.conversationId!!)
                    if (conversation != null) {
                        // Creates the shared cache lazily. The second check inside the lock stops
                        // two coroutines that both saw null from creating separate instances.
                        val cache = ConversationCache.instance ?: synchronized(ConversationCache::class.java) {
                            ConversationCache.instance ?: ConversationCache().also { ConversationCache.instance = it }
                        }
                        cache.add(conversation)
                        // The fetched conversation is cached before its id is returned. A
                        // conversation with a null id still gets cached, but the caller receives
                        // an empty string.
                        conversation.id ?: ""
                    } else {
                        ""
                    }
                }
            }
            17 -> {
                with(target as NotificationsController) {
                    // Forwards every conversation update to ValueCollector(this, 13). This branch
                    // stays suspended while the updates flow is active.
                    ConversationFlows.updates().collect(ValueCollector(this, 13))
                }
            }
            18 -> {
                with(target as HomeViewModel) {
                    tokenProvider.fetchToken()?.let { tokenRepository.send(it) }
                }
            }
            19 -> {
                with(target as OverlayHost) {
                    // Waits 100 ms before refreshing. The content is refreshed only if it is a
                    // non-null OverlayView.
                    delay(100)
                    (content as OverlayView?)?.refresh()
                }
            }
            20 -> {
                // The argument is the selected tab index. It is stored in currentTab before the
                // child fragments are switched.
                val position = (argument as Number).toInt()
                with(target as StoresFragment) {
                    currentTab = position

                    val stores_tag_prefix = "stores#"
                    // Only tabs 0 and 1 exist, and each tab's fragment is found by its tag, such
                    // as stores#0. For position 1 the loop hides stores#0 if it exists, then shows
                    // stores#1 or adds a new map fragment under that tag. A position outside 0 to
                    // 1 hides both tabs and adds nothing.
                    for (i in 0 until 2) {
                        val prev_fragment =
                            childFragmentManager.findFragmentByTag(
                                stores_tag_prefix + i.toString()
                            )
                        if (i == position) {
                            if (prev_fragment != null) {
                                childFragmentManager
                                    .beginTransaction()
                                    .show(prev_fragment)
                                    .commitNow()
                            } else {
                                // The fragment is added the first time a tab is chosen and only
                                // shown or hidden afterwards, so it keeps its state between
                                // switches. commitNow applies each change at once, so later
                                // lookups by tag find it.
                                childFragmentManager
                                    .beginTransaction()
                                    .add(
                                        R.id.consumerContainer,
                                        when (i) {
                                            0 -> StoresListFragment()
                                            1 -> StoresMapFragment()
                                            else -> throw IllegalArgumentException()
                                        },
                                        "$stores_tag_prefix$i"
                                    )
                                    .commitNow()
                            }
                        } else if (prev_fragment != null) {
                            childFragmentManager
                                .beginTransaction()
                                .hide(prev_fragment)
                                .commitNow()
                        }
                    }
                }
            }
            21 -> {
                with(target as ConnectResponse) {
                    try {
                        val id = data.user.id
                        // Runs UserIdTask for the connected user's id on the IO dispatcher and
                        // suspends until it finishes. A failure there, or a missing user in the
                        // response, is logged under InitCoordinator and swallowed.
                        withContext(Dispatchers.IO, UserIdTask(id, null, 21))
                    } catch (e: Throwable) {
                        AppLogger.error("InitCoordinator", "${e}", null)
                    }
                }
            }
            22 -> {
                with(target as Runnable) {
                    try {
                        // The runnable executes only after OperationGate.await() returns. Any
                        // other exception is logged under OperationQueue instead of reaching the
                        // caller.
                        OperationGate.await()
                        run()
                    } catch (e: CancellationException) {
                        // cancellation is ignored
                    } catch (e: Exception) {
                        AppLogger.error("OperationQueue", "$e", null)
                    }
                }
            }
            23 -> {
                with(target as GoodsListState) {
                    // snapshotFlow re-emits whenever Compose state read by StateReaders changes.
                    // mapLatest cancels an unfinished transform when a newer snapshot arrives, so
                    // GoodsListCollector receives only results for the latest state.
                    snapshotFlow(StateReaders(this, 24))
                        .mapLatest(StateTransforms(this, null, 17))
                        .collect(GoodsListCollector(this))
                }
            }
            24 -> {
                with(target as MapScreenFragment) {
                    // Suspends until the view lifecycle reaches at least RESUMED, then calls
                    // onViewResumed() while it is in that state.
                    viewLifecycleOwner.lifecycle.withStateAtLeast(Lifecycle.State.RESUMED) {
                        onViewResumed()
                    }
                }
            }
            25 -> {
                with(target as FavoritesState) {
                    // Each change in the Compose state read by FavoritesSnapshot(this, 5) is
                    // delivered to FavoritesCollector for as long as the collection runs.
                    snapshotFlow(FavoritesSnapshot(this, 5)).collect(FavoritesCollector(this))
                }
            }
            26 -> {
                with(target as LoadingState) {
                    // Case 26 does nothing but publish false on isLoading.
                    isLoading.emit(false)
                }
            }
            27 -> {
                with(target as AuthIntroViewModel) {
                    tokenProvider.fetchToken()?.let { tokenRepository.send(it) }
                }
            }
            28 -> {
                with(target as OrdersViewModel) {
                    // Hands LocalRepositoryTask over the orders' local repository to TaskRunner.
                    // Whether this waits for the task depends on TaskRunner.execute.
                    TaskRunner.execute(LocalRepositoryTask(localRepository, null, 0))
                }
            }
            else -> {
                with(target as RealtimeSocketClient) {
                    // Every caseIndex outside 0 to 28, negative values included, reaches this
                    // branch. A null or empty refreshed token logs a warning and leaves the socket
                    // unconnected.
                    val token = TokenRefresher.refresh()
                    if (!token.isNullOrEmpty()) {
                        // When the SDK component has not been set up, this throws
                        // IllegalStateException instead of connecting without a stored user.
                        val component = ConversationService.component
                            ?: throw IllegalStateException("CarrotSDK is not initialized. Call CarrotSDK.setup(...) first.")
                        val userStore = component.userStore()
                        val user: User = userStore.getUser()
                        user.setToken(token)
                        // The refreshed token is saved on the stored user before connect() is
                        // called. The debug log records the appId of this client.
                        userStore.saveUser(user)
                        AppLogger.logWithFields(
                            LogLevel2.DEBUG,
                            LogCategory.REALTIME,
                            "JwtClientWebSocket",
                            "connect: token refreshed → reconnecting",
                            fields = mapOf("appId" to appId),
                        )
                        connect()
                    } else {
                        AppLogger.logWithFields(
                            LogLevel2.WARN,
                            LogCategory.REALTIME,
                            "JwtClientWebSocket",
                            "connect: token refresh returned empty → NOT connecting",
                            fields = mapOf("appId" to appId),
                        )
                    }
                }
            }
        }
        // Every branch except case 16 and the early exit in case 1 falls through to here, so
        // invoke returns Unit for them.
        return Unit
    }
}
