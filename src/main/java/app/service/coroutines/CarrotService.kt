package app.service.coroutines

import android.content.Context
import app.callbacks.AuthCallback
import app.di2.AppLogger
import app.lifecycle.AppContainer
import com.google.gson.Gson
import core.ServiceLocator
import events.EventBusHolder
import io.jaldafen.android.models.UserProperty
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The chat SDK's chat service, built by the container's setup over the application context and the
 * app's API key (registryOwner, delegate). It sends the SDK's events (androidx.car.app.utils.SwitchRunnable
 * kind 11) and the user's properties (app.sdk.ActionRunnable kind 17) for the chat user the SDK has
 * published (events.EventBusHolder) to the chat server, whose API (core.ServiceLocator) is its
 * network edge. Calls run on the service's own IO scope; a call's answer goes to its callback on the
 * main thread, a failure of a property send is only logged.
 */
class CarrotService(val registryOwner: Context, val delegate: String, val expanded: Boolean) {

    /** The scope the service's calls run on. */
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** Sends the named event with its JSON parameters (none when null). */
    fun process(event: String, params: String?, callback: AuthCallback) {
        scope.launch {
            val result = try {
                val userId = EventBusHolder.currentId() ?: ""
                val api = ServiceLocator.getInstance().conversations.api
                Result.success(
                    if (params != null) api.sendEventWithParams(userId, event, params) else api.sendEvent(userId, event)
                )
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                Result.failure(e)
            }
            withContext(Dispatchers.Main) {
                result.fold({ callback.onSuccess(it) }, { callback.onFailure(it) })
            }
        }
    }

    /** Sends the user's properties, as JSON, for the current chat user. */
    fun setUserProperties(properties: List<UserProperty>) {
        scope.launch {
            try {
                val userId = EventBusHolder.currentId() ?: ""
                ServiceLocator.getInstance().conversations.api.setUserProps(userId, Gson().toJson(properties))
                AppLogger.debug("CarrotService", "onNext setUserProperty")
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                AppLogger.error("CarrotService", e.toString(), e)
            }
        }
    }

    /**
     * Schedules the SDK's token refresh. The refresh timer and the stored token time it reads
     * (app/service/coroutines/ScheduledTask, pending) are not built, so there is nothing to schedule.
     */
    fun scheduleRefresh() {
    }

    companion object {
        /** The application context the SDK's container keeps. */
        @JvmStatic
        fun applicationContext(): Context = AppContainer.instance.context!!
    }
}
