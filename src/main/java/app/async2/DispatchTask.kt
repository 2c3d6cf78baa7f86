/*
 * Runs one of many small deferred jobs chosen by kind, casting target and arg to the types that
 * branch expects, so a single Runnable class can be posted to executors, handlers or threads for
 * unrelated work. The jobs complete providers, futures and task sources, batch analytics events,
 * forward user properties and events through a coroutine scope, post notifications, relay map,
 * network and intent callbacks, drive carousel and indicator scrolling, append to a rotating log
 * file and show the soft keyboard. The caller must pair kind with matching target and arg types,
 * or run() throws ClassCastException. Any kind outside 0 to 16 falls to the keyboard branch.
 */
package app.async2

import android.content.Context
import android.content.Intent
import android.net.Network
import android.os.Process
import android.os.StrictMode
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.RecyclerView
import androidx.car.app.utils.SwitchRunnable
import androidx.concurrent.futures.CallbackToFutureAdapter
import app.batch.PerfmonMediator
import app.batch.EventBatcher
import app.config.BatchConfig
import app.deferred.Completer
import app.di2.AppLogger
import app.di2.LogRotation
import app.events.AnalyticsEventModel
import app.executor.PriorityTask
import app.injection.ResumableTask
import app.intent.IntentHandler
import app.lifecycle.AppContainer
import app.lifecycle.buildComponentsWithoutConnect
import app.lifecycle.carrotService
import app.lifecycle.components
import app.lifecycle.ensureInit
import app.listeners.EventListener
import app.sdk.ActionRunnable
import app.section.BannerVisibilityState
import app.section.SectionCarousel
import app.ui2.NotificationHub
import com.cyroren.pz.ui.widget.sectionedadapter.indicator.RecyclerIndicator
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import io.jaldafen.android.models.EventParams
import io.jaldafen.android.models.UserProperty
import java.io.File
import java.util.concurrent.Callable
import kotlinx.coroutines.launch
import ru.alneria.sdk.map.IndoorControl
import ru.alneria.sdk.map.MapView
import ru.alneria.sdk.platform.NetworkConnectionManager
import sdk.connect.ConnectScope
import spay.sdk.view.otpTextView.SpayOtpTextView

// Runnable that performs one of several small tasks, selected by kind.
class DispatchTask(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val arg: Any?
) : Runnable {

    /**
     * Under the set's own lock, a provider that arrives before values exists is queued in
     * providers; once values is non-null, the provider's value is fetched at once and appended to
     * it.
     */
    private fun addCallback() {
        val providerSet = target as ProviderSet<Any?>
        val provider = arg as Completer<Any?>
        synchronized(providerSet) {
            if (providerSet.values == null) {
                providerSet.providers.add(provider)
            } else {
                providerSet.values!!.add(provider.get())
            }
        }
    }

    /**
     * The listener sees the event before batcher.lock is taken, so onEvent runs outside the lock.
     * The add, both limit checks and any flush happen together under the lock, so the check always
     * counts the event just added. For example, with maxEventCount 10 and 9 events queued, this
     * add makes the count 10 and triggers a flush.
     */
    private fun submitItem() {
        val queue = target as PerfmonMediator
        val event = arg as AnalyticsEventModel
        val batcher = queue.batcher
        batcher.listener.onEvent(event)
        synchronized(batcher.lock) {
            batcher.events.add(event)
            val count = batcher.eventCount()
            val config = batcher.config
            // Flush once either the event count or the batch size reaches its limit.
            if (count >= config.maxEventCount || batcher.eventsSize() >= config.maxBatchSize) {
                batcher.flush()
            }
        }
    }

    /**
     * Each branch reads target and arg as a fixed pair of types; the branch comments below give
     * those pairs.
     */
    override fun run() {
        when (kind) {
            // Provider is published as the component's state at most once: check throws
            // IllegalStateException unless state is still UNSET. Pending consumers are swapped out
            // under the component lock, and deliver runs after the lock is released.
            0 -> {
                val component = target as AppComponent<Any?>
                val provider = arg as Completer<Any?>
                check(component.state === AppComponent.UNSET) { "provide() can be called only once." }
                val consumers = synchronized(component) {
                    val pending = component.pending
                    component.pending = null
                    component.state = provider
                    pending
                }
                consumers!!.deliver(provider)
            }
            1 -> addCallback()
            // Priority and the optional StrictMode policy are set on whichever thread runs this
            // task, and they stay on that thread after r returns.
            2 -> {
                val task = target as PriorityTask
                val r = arg as Runnable
                Process.setThreadPriority(task.priority)
                val policy = task.policy
                if (policy != null) {
                    StrictMode.setThreadPolicy(policy)
                }
                r.run()
            }
            // Adapts a Callable to a CallbackToFutureAdapter completer: the returned value or any
            // thrown Exception completes the future, while an Error is not caught.
            3 -> {
                val callable = target as Callable<Any>
                val future = arg as CallbackToFutureAdapter.Completer<Any>
                try {
                    future.set(callable.call())
                } catch (error: Exception) {
                    future.setException(error)
                }
            }
            4 -> submitItem()
            // ensureInit runs before carrotService is read. The single key and value go in a
            // one-element list, and the work is launched in ConnectScope.scope, so run() returns
            // without waiting for it.
            5 -> {
                val key = target as String
                val value = arg as String
                AppContainer.ensureInit()
                val carrotService = AppContainer.carrotService
                val current = listOf(
                    UserProperty(
                        key,
                        value
                    )
                )
                val actionRunnable = ActionRunnable(17, carrotService, current)
                ConnectScope.scope.launch { ResumableTask(22, actionRunnable).invoke(null) }
            }
            // Params become JSON only when present and non-empty; a null or an empty EventParams
            // both give a null paramsJson.
            6 -> {
                val eventParams = target as EventParams?
                val eventName = arg as String
                AppContainer.ensureInit()
                val paramsJson = if (eventParams != null) {
                    if (!eventParams.isEmpty()) {
                        Gson().toJson(eventParams.params)
                    } else null
                } else null
                val carrotService2 = AppContainer.carrotService
                val switchRunnable = SwitchRunnable(11, eventName, carrotService2, paramsJson)
                ConnectScope.scope.launch { ResumableTask(22, switchRunnable).invoke(null) }
            }
            // An initialized container posts through the hub from its components and skips posting
            // when components is null. Otherwise components are built without connecting and the
            // static NotificationHub is used; any Exception there is logged, not rethrown.
            7 -> {
                val notificationData = target as Map<String, String>?
                val context = arg as Context
                if (AppContainer.isInit()) {
                    val comp = AppContainer.components
                    if (comp != null) {
                        (comp.hubProvider.get() as NotificationHub).post(notificationData)
                    }
                } else {
                    AppContainer.buildComponentsWithoutConnect(context)
                    try {
                        NotificationHub.delegate.initialize()
                        NotificationHub.post(notificationData)
                    } catch (t: Exception) {
                        val wrapped = Exception("postNotification(...) error. Result = $t")
                        AppLogger.error("CarrotSDK", wrapped.toString(), wrapped)
                    }
                }
            }
            // Kinds 8, 9 and 10 only pass target and arg to the map and network SDK calls, with no
            // handling of their own.
            8 -> {
                val level = target as Int?
                IndoorControl.c(level, arg as IndoorControl)
            }
            9 -> {
                val callback = target as (ru.alneria.sdk.map.Map) -> Unit
                (arg as MapView).getMapAsync(callback)
            }
            10 -> NetworkConnectionManager.a(target as NetworkConnectionManager, arg as Network)
            11 -> {
                val handler = target as IntentHandler
                val intent = arg as Intent
                handler.handle(intent)
            }
            // Tasks.await blocks the running thread until the token task finishes, so this kind
            // must run off the main thread, where await throws. Its result or failure completes
            // taskSource.
            12 -> {
                val messaging = target as FirebaseMessaging
                val taskSource = arg as TaskCompletionSource<Any?>
                try {
                    taskSource.setResult(Tasks.await(messaging.token))
                } catch (error: Exception) {
                    taskSource.setException(error)
                }
            }
            // Same pattern as kind 3, but completing a Play services TaskCompletionSource instead
            // of a futures completer.
            13 -> {
                val task = target as Callable<*>
                val taskSource = arg as TaskCompletionSource<Any?>
                try {
                    taskSource.setResult(task.call())
                } catch (err: Exception) {
                    taskSource.setException(err)
                }
            }
            14 -> {
                // Advance the carousel to the next item and reschedule the next auto-scroll.
                val carousel = target as SectionCarousel
                val recyclerView = arg as RecyclerView
                // The position wraps to the start: with 5 items and position 4, the increment
                // gives 5, which is reset to 0.
                carousel.position++
                if (carousel.position >= carousel.adapter.itemCount) {
                    carousel.position = 0
                }
                carousel.flag = true
                recyclerView.smoothScrollToPosition(carousel.position)
                val scrollHandler = carousel.handler
                val runnable = carousel.runnable
                // Removing the callback before posting leaves a single pending auto-scroll instead
                // of stacking one per run.
                if (runnable != null) {
                    scrollHandler.removeCallbacks(runnable)
                    scrollHandler.postDelayed(runnable, BannerVisibilityState.autoScrollDelay)
                }
            }
            // The index starts at 0 when there are items and at -1 for an empty list. The listener
            // is removed before it is added, so repeated runs never register it twice.
            15 -> {
                val indicator = target as RecyclerIndicator
                val recyclerView = arg as RecyclerView
                val scrollListener = indicator.scrollListener
                val itemCount = indicator.itemCount
                indicator.currentIndex = if (itemCount > 0) 0 else -1
                indicator.refresh()
                recyclerView.removeOnScrollListener(scrollListener)
                recyclerView.addOnScrollListener(scrollListener)
                // The idle state syncs the indicator without waiting for a real scroll.
                scrollListener.onScrollStateChanged(recyclerView, RecyclerView.SCROLL_STATE_IDLE)
            }
            16 -> {
                val logFile = target as File
                val line = arg as String
                // runCatching discards any failure to append, read or rewrite the file, so logging
                // never throws out of run().
                runCatching {
                    logFile.appendText("$line\n")
                    LogRotation.count++
                    // Every 100 writes, trim the log to its last 100 lines once it exceeds 300.
                    if (LogRotation.count >= 100) {
                        LogRotation.count = 0
                        val lines = logFile.readLines()
                        if (lines.size > 300) {
                            val keep = lines.takeLast(100)
                            logFile.writeText(keep.joinToString("\n") + "\n")
                        }
                    }
                }
            }
            else -> {
                // The keyboard is requested only when the input view actually takes focus.
                val otpView = target as SpayOtpTextView
                val inputView = arg as View
                val ctx = otpView.context
                if (inputView.requestFocus()) {
                    val imm = ctx.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.showSoftInput(inputView, 1)
                }
            }
        }
    }
}
