/*
 * Logs a user out by clearing auth state, stored ids, SDK connections and the carrot service, then
 * reports the result to the AuthCallback. Shared state in ScopedProvider is cleared first. The
 * heavier teardown runs only if a carrot service is still held. In that case a background
 * continuation finishes the job and is handed a second LogoutTask in mode 1, built to report to
 * the callback. Without a service, the callback gets true at once.
 */
package app.lifecycle

import app.audio.SdkHelper
import app.audio.getDefaultInstance
import app.audio.logMessage
import app.auth.BackgroundTaskContinuation
import app.auth.state.AuthState
import app.callback.AuthCallback
import app.net.ConnectivityMonitor
import app.coroutines.CoroutineLauncher
import app.coroutines.concurrent.ContextScope
import app.events.EventBusHolder
import app.location.LocationReporter
import app.messages.ConversationStore
import app.prefs.putString
import app.repository.MessagesRepository
import app.service.coroutines.CarrotService
import app.stats.ConnectionCounter
import app.storage.saveAuthIds
import app.util.CollectionUtils
import com.huawei.location.lite.common.chain.d_2
import io.jaldafen.android.lib.models.User
import java.util.Timer
import sdk.connect.SdkConnect
import sdk.connect.SdkScope

class LogoutTask(
    val callback: AuthCallback?,
    val mode: Int
) : Runnable {
    override fun run() {
        when (mode) {
            // Mode 0 tears the session down; mode 1 only reports completion to the callback.
            0 -> {
                val authCallback = callback

                ConnectivityMonitor.instance.stop()

                val authState = AuthState.instance
                authState.reset()

                getDefaultInstance().token      = ""
                getDefaultInstance().isActive   = false
                getDefaultInstance().userId     = ""

                SdkHelper.clearHistory()

                // The dispatcher's target is cast to ContextScope. Any other type would throw
                // ClassCastException here, before the dialog and stored ids are cleared.
                val callbackDispatcher = ScopedProvider.callbackDispatcher
                if (callbackDispatcher != null) {
                    val scope = callbackDispatcher.target as ContextScope
                    CoroutineLauncher.cancel(scope, null)

                    // Nulled after cancelling, so a later logout sees no dispatcher and skips this
                    // block.
                    ScopedProvider.callbackDispatcher = null
                }

                val dialog = ScopedProvider.dialog
                if (dialog != null) {
                    // The dialog is removed from the handler queue only when both exist. The field
                    // is nulled either way.
                    ScopedProvider.handler?.removeCallbacks(dialog)
                }

                ScopedProvider.dialog = null

                val context = ScopedProvider.contextProvider.getContext()
                // Stored ids are overwritten with empty strings rather than removed.
                putString(context, "connected_user_id_key", "")

                saveAuthIds(ScopedProvider.contextProvider.getContext(), "", "")

                val service = ScopedProvider.carrotService
                if (service != null) {
                    // Created now with the same callback, so the continuation can report
                    // completion through the mode 1 path once cleanup ends.
                    val logoutTask = LogoutTask(authCallback, 1)

                    ConnectivityMonitor.instance.stop()
                    authState.reset()

                    val sdkScope = SdkConnect.Companion.instance.scope
                    CoroutineLauncher.cancelContext(sdkScope)

                    SdkConnect.Companion.reset()

                    val sdkScope2 = SdkScope.Companion.instance.scope
                    CoroutineLauncher.cancelContext(sdkScope2)

                    ConnectionCounter.count = 0
                    LocationReporter.stop()

                    // The chain object is created on demand if none exists, so the timer cancel
                    // below has an object to act on. A b field that is not a Timer would throw on
                    // the cast.
                    if (d_2.f == null) {
                        d_2.f = d_2(4)
                    }
                    val locationChain = d_2.f!!
                    (locationChain.b as Timer).cancel()
                    locationChain.a = false

                    // Each job is cancelled only when present; null means there is nothing to
                    // stop.
                    val pollingJob = service.pollingJob
                    if (pollingJob != null) {
                        pollingJob.cancel(null)
                    }

                    val syncJob = service.syncJob
                    if (syncJob != null) {
                        syncJob.cancel(null)
                    }

                    CoroutineLauncher.cancelContext(service.sessionHolder.scope)

                    // Each repository cleanup sits in its own try block. A failure is logged and
                    // the rest of the logout still runs.
                    try {
                        val messagesRepository = MessagesRepository.getInstance()
                        messagesRepository.deInit()
                    } catch (e: Throwable) {
                        logMessage(
                            name = "CarrotService",
                            message = "MessagesRepository.deInit failed: $e"
                        )
                    }

                    try {
                        // Rechecked inside the class lock, so a store installed by another thread
                        // in the meantime is reused rather than replaced.
                        var conversationsRepository = ConversationStore.instance
                        if (conversationsRepository == null) {
                            synchronized(ConversationStore::class.java) {
                                val repo = ConversationStore.instance
                                if (repo == null) {
                                    conversationsRepository = ConversationStore()
                                    ConversationStore.instance = conversationsRepository
                                } else {
                                    conversationsRepository = repo
                                }
                            }
                        }
                        conversationsRepository!!.reset()
                    } catch (e: Throwable) {
                        logMessage(
                            name = "CarrotService",
                            message = "ConversationsRepository.deInit failed: $e"
                        )
                    }

                    // Both ids are read before the user record is replaced with an empty User and
                    // the bus is cleared. The continuation therefore receives the values from
                    // before logout.
                    val sessionId = EventBusHolder.currentSessionId()
                    val userId = CollectionUtils.resolve(CarrotService.currentUser())

                    val userRepo = service.userRepository()
                    userRepo.saveUser(User())

                    EventBusHolder.bus.postValue(null)

                    // The final steps run in the service scope through the continuation. The
                    // service reference is dropped right after the launch, not after that work
                    // finishes.
                    CoroutineLauncher.launch(
                        service.scope, null, null,
                        BackgroundTaskContinuation(
                            service, sessionId, userId, logoutTask, null, 7
                        ), 3
                    )
                    ScopedProvider.carrotService = null
                } else if (authCallback != null) {
                    authCallback.onResult(true)
                }
            }
            else -> {
                // Completion path, reached by any mode other than 0; a null callback is ignored.
                val authCallback = callback
                authCallback?.onResult(true)
            }
        }
    }
}
