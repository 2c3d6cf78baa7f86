package app.lifecycle

import android.content.Context
import android.content.Intent
import app.callbacks.AuthCallback
import app.session5.UserSession
import io.jaldafen.android.data.network.wss_responses.AdminTypingMessage
import io.jaldafen.android.presentation.container.SdkContainerActivity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import sdk.diagnostics.LogLevel2

/**
 * Stand-in for the Carrot quest support chat SDK's entry object and container (the SDK class the
 * tree names `app.lifecycle.AppContainer`, `rj.g_2` and `app.lifecycle.g_2`; `io.jaldafen.android.Carrot`
 * extends it). The SDK is published only in its own Maven folder and JitPack, which no registry
 * here serves. Only the members the app calls. The chat server can't be had, so the stand-in
 * starts no connection; openChat opens the SDK's container activity with its chat screen: setup keeps the application context, events and
 * user properties go nowhere, and a logout answers at once, as the tree's own logout task
 * (in app/lifecycle) does when no chat service is running.
 */
open class AppContainer(val context: Context?) {

    /** The SDK's user storage: the tree's own UserSession over this context. */
    private val storage by lazy { UserSession(context) }

    fun getUserStorage(): UserSession = storage

    /** The SDK's API service. */
    val apiService: ChatApiService = ChatApiService()

    /** The SDK's services (messages, triggers): all on the one API service. */
    fun services(): ChatApiService.Services = ChatApiService.Services(apiService)

    fun network(): ChatApiService.Services = services()

    /** The SDK's components: its attachment cache and its realtime typing events. */
    val component: SdkComponent = SdkComponent()

    class SdkComponent {
        val cache: AttachmentCache = AttachmentCache()

        /** Operators' typing events from the SDK's socket: it connects nowhere, so none come. */
        val manager: Flow<AdminTypingMessage> = emptyFlow()
    }

    /** The SDK's attachment cache: the stand-in keeps none, as no chat screen shows attachments. */
    class AttachmentCache {
        fun preload(url: String?) {
        }
    }

    companion object {
        /** The container setup made; reading it before setup throws. */
        lateinit var instance: AppContainer

        /** The chat's theme; null until set. */
        var theme: ThemeMode? = null

        /** The SDK's version name: the stand-in has none. */
        val version: String? = null

        /** The callback the SDK's own calls report to when the app passes none: nothing listens. */
        @JvmField
        val defaultCallback: AuthCallback = object : AuthCallback {
            override fun onSuccess(result: Any?) {
            }

            override fun onFailure(e: Throwable) {
            }
        }

        @Volatile
        private var logLevel: LogLevel2 = LogLevel2.NONE

        @JvmStatic
        fun setup(context: Context, apiKey: String, callback: AuthCallback?) {
            instance = AppContainer(context.applicationContext ?: context)
            callback?.onSuccess(true)
        }

        @JvmStatic
        fun isInit(): Boolean = ::instance.isInitialized

        @JvmStatic
        fun setLogLevel(level: LogLevel2) {
            logLevel = level
        }

        @JvmStatic
        fun trackEvent(name: String) {
        }

        @JvmStatic
        fun setUserProperty(key: String, value: String) {
        }

        /** The activity the chat returns to when opened from a notification: the app sets none. */
        @JvmStatic
        fun getParentActivityClassName(): String? = null

        /** Opens the SDK's container activity, which shows the chat. */
        @JvmStatic
        fun openChat(context: Context) {
            context.startActivity(
                Intent(context, SdkContainerActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }

        /** The SDK's user sign-in: no chat server answers, so the user stays not signed in. */
        @JvmStatic
        fun auth(userId: String, userAuthKey: String, callback: AuthCallback?) {
            callback?.onFailure(IllegalStateException("no Carrot quest chat server: not signed in"))
        }

        @JvmStatic
        fun deInit(callback: AuthCallback?) {
            callback?.onSuccess(true)
        }
    }
}
