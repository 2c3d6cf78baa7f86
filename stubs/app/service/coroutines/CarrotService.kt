package app.service.coroutines

import android.content.Context
import app.callbacks.AuthCallback
import app.lifecycle.AppContainer

/**
 * Stand-in for the Carrot quest support chat SDK's chat service (see app/lifecycle/AppContainer.kt),
 * which no registry here serves. The chat server can't be had, so the service connects nowhere:
 * an event it is given goes nowhere, as AppContainer.trackEvent's do.
 */
class CarrotService(val registryOwner: Context, val delegate: String, val expanded: Boolean) {

    /** Sends the named event with its JSON parameters: there is no chat server to send it to. */
    fun process(event: String, params: String?, callback: AuthCallback) {
    }

    /** Schedules the SDK's token refresh: there is no chat server, so there is no token to refresh. */
    fun scheduleRefresh() {
    }

    companion object {
        /** The application context the SDK's container keeps. */
        @JvmStatic
        fun applicationContext(): Context = AppContainer.instance.context!!
    }
}
