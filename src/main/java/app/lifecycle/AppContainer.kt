package app.lifecycle

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import app.async2.DispatchTask
import app.callbacks.AuthCallback
import app.chatsdk.SdkState
import app.di2.AppLogger
import app.messages.ConversationStore
import app.messages.MessageStore
import app.service.coroutines.CarrotService
import app.session5.UserSession
import app.ui2.NotificationHub
import coil.imageLoader
import coil.request.ImageRequest
import io.jaldafen.android.data.network.wss_responses.AdminTypingMessage
import io.jaldafen.android.presentation.container.SdkContainerActivity
import javax.inject.Provider
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import operations.OperationGate
import sdk.connect.ConnectScope
import sdk.diagnostics.LogLevel2

/**
 * The support chat SDK's entry object and container (the tree also names it `rj.g_2` and
 * `app.lifecycle.g_2`; `io.jaldafen.android.Carrot` extends it). Setup keeps the application context
 * and builds the SDK's parts over it: its user storage (UserSession), API service, services, attachment
 * cache and typing events, its components (SdkComponents, SdkState), its chat service (CarrotService)
 * and, through SdkStores, its database and message store. The calls that reach the chat server
 * (connect, sign-in) go through the API service.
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
    val component: SdkComponent = SdkComponent(context)

    class SdkComponent(context: Context?) {
        val cache: AttachmentCache = AttachmentCache(context)

        /** Operators' typing events as the SDK's socket delivers them. */
        val manager: MutableSharedFlow<AdminTypingMessage> = MutableSharedFlow(extraBufferCapacity = 16)
    }

    /** The SDK's attachment cache: a preload fetches the file into the image loader's caches. */
    class AttachmentCache(private val context: Context?) {
        fun preload(url: String?) {
            val context = context ?: return
            if (url.isNullOrEmpty()) return
            context.imageLoader.enqueue(ImageRequest.Builder(context).data(url).build())
        }
    }

    companion object {
        /** The container setup made; reading it before setup throws. */
        lateinit var instance: AppContainer

        /** The chat's theme; null until set. */
        var theme: ThemeMode? = null

        /** The SDK's version name: no file of the tree gives it. */
        val version: String? = null

        /** The callback the SDK's own calls report to when the app passes none: it only logs a failure. */
        @JvmField
        val defaultCallback: AuthCallback = object : AuthCallback {
            override fun onSuccess(result: Any?) {
            }

            override fun onFailure(e: Throwable) {
                AppLogger.error("CarrotSDK", e.toString(), e)
            }
        }

        /**
         * Keeps the application context, builds the SDK's parts over it and connects to the chat
         * server with [apiKey]; the callback gets, on the main thread, the connect answer (true when
         * it carries no error) or the failure.
         */
        @JvmStatic
        fun setup(context: Context, apiKey: String, callback: AuthCallback?) {
            val appContext = context.applicationContext ?: context
            buildComponents(appContext)
            carrotServiceRef = CarrotService(appContext, apiKey, false)
            // The SDK's calls queued before setup (ResumableTask case 22) may run now.
            OperationGate.open()
            val container = instance
            ConnectScope.scope.launch {
                try {
                    val response = container.apiService.api.connect(apiKey)
                    val data = response.data
                    // As the SDK's connect attempt does: a 200 answer with no app, or a blocked one,
                    // answers no callback.
                    if ((data?.app == null || data.app.isBlocked) && response.meta?.status == 200) return@launch
                    data?.user?.let { container.getUserStorage().saveUser(it) }
                    withContext(Dispatchers.Main) { callback?.onSuccess(TextUtils.isEmpty(response.meta?.error)) }
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    AppLogger.error("CarrotSDK", "connect: $e", null)
                    withContext(Dispatchers.Main) { callback?.onFailure(e) }
                }
            }
        }

        /** Keeps the context and builds the SDK's components, without the chat service or a connect. */
        internal fun buildComponents(appContext: Context) {
            instance = AppContainer(appContext)
            componentsRef = SdkComponents(Provider<Any?> { NotificationHub() })
            SdkState.component = object : SdkState.Component {
                override fun context(): Context = appContext
            }
        }

        @JvmStatic
        fun isInit(): Boolean = ::instance.isInitialized

        /** The level from which the SDK's log records reach the log sinks. */
        @JvmStatic
        fun setLogLevel(level: LogLevel2) {
            AppLogger.currentLevel = level
        }

        /** Sends the named event for the current user through the SDK's chat service (DispatchTask kind 6). */
        @JvmStatic
        fun trackEvent(name: String) {
            DispatchTask(6, null, name).run()
        }

        /** Sets one user property through the SDK's chat service (DispatchTask kind 5). */
        @JvmStatic
        fun setUserProperty(key: String, value: String) {
            DispatchTask(5, key, value).run()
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

        /**
         * Signs the user in on the chat server; the callback gets, on the main thread, the signed-in
         * user's id or the failure. The user the server answers is kept in the user storage.
         */
        @JvmStatic
        fun auth(userId: String, userAuthKey: String, callback: AuthCallback?) {
            val container = instance
            ConnectScope.scope.launch {
                try {
                    val response = container.apiService.api.authenticateUser(userId, userAuthKey)
                    val error = response.meta?.error
                    if (!TextUtils.isEmpty(error)) {
                        withContext(Dispatchers.Main) { callback?.onFailure(IllegalStateException(error)) }
                        return@launch
                    }
                    val user = response.data?.user
                    user?.let { container.getUserStorage().saveUser(it) }
                    withContext(Dispatchers.Main) { callback?.onSuccess(user?.id) }
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    withContext(Dispatchers.Main) { callback?.onFailure(e) }
                }
            }
        }

        /**
         * Logs the user out: the stored user, the conversations, the message store and the chat
         * service are dropped, then the callback is answered.
         */
        @JvmStatic
        fun deInit(callback: AuthCallback?) {
            if (isInit()) {
                instance.getUserStorage().saveUser(null)
            }
            ConversationStore.instance?.reset()
            MessageStore.instance?.clear()
            carrotServiceRef = null
            callback?.onSuccess(true)
        }
    }
}
