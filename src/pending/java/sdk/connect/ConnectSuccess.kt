/*
 * Applies a successful connect response. App settings become a RemoteConfig applied through
 * RegionManager, while colors, user id and a realtime host are cached in storage. Connection data
 * is published to ConnectionStore and to the event flows. SdkStateManager then moves from
 * LinearPolicy to ready. The order is fixed: onConnected runs before the ready transition, onReady
 * runs after it, and reporting, further response processing and resultCallback come last.
 */
package sdk.connect

import android.content.Context
import android.text.TextUtils
import ok.ApiService2
import callbacks.AuthCallback
import app.messages.RegionManager
import config.SessionManager
import app.lifecycle.AppContainer
import app.lifecycle.ThemeMode
import sdk.diagnostics.LogCategory
import diagnostics.LogLevel
import io.jaldafen.android.lib.network.responses.connect.ConnectResponse
import kotlinx.coroutines.launch
import app.di2.AppLogger
import model.ApiResult
import model.RemoteConfig
import palette.PaletteBuilder
import reporting.ConnectReporter
import repository.ConnectRepository
import session.ConnectionStore
import app.net.ImmediatePolicy
import app.net.LinearPolicy
import app.net.RetryPolicy
import state.SdkStateManager
import status.OnlineStatus
import storage.CollectionUtils
import app.service.coroutines.ScheduledTask
import app.injection2.PerfmonDao
import app.session5.UserSession
import work.WorkManagerHolder

/**
 * Handles a successful connect response.
 */
internal suspend fun connectSuccess(
    appKey: String,
    connectResponse: ConnectResponse,
    userListener: UserSession,
    onConnected: ScheduledTask,
    onReady: ScheduledTask,
    resultCallback: AuthCallback?
) {
    // The !! throws if AppContainer has no context, before any state is changed.
    val context: Context = AppContainer.instance.context!!

    // Only a FROM_WEB theme is resolved here: "dark" gives DARK, while any other value, including
    // a null at any step, gives LIGHT.
    if (AppContainer.theme === ThemeMode.FROM_WEB) {
        AppContainer.theme = (if ("dark" == connectResponse.data?.app?.settings?.theme)
            ThemeMode.DARK
        else
            ThemeMode.LIGHT)
    }

    val app = connectResponse.data.app
    val settings = app.settings
    val user = connectResponse.data.user
    // A null color becomes "" before PaletteBuilder.build. Both the raw and the resolved color are
    // kept in the config and in the cache.
    var appColor = settings.appColor
    if (appColor == null) appColor = ""
    val resolvedAppColor = PaletteBuilder.build(context, appColor)

    // Arguments are positional. messengerName falls back to app.name, sourceData and locale fall
    // back to "", and statusOperators maps to ONLINE only for the exact string "online".
    val remoteConfig = RemoteConfig(
        user.id,
        settings.isShowVK,
        settings.textLinkVK,
        settings.isShowViber,
        settings.textLinkViber,
        settings.isShowFB,
        settings.textLinkFB,
        settings.isShowTelegram,
        settings.textLinkTelegram,
        settings.isShowInstagram,
        settings.textLinkInstagram,
        settings.isShowWhatsapp,
        settings.textLinkWhatsapp,
        resolvedAppColor,
        appColor,
        settings.welcomeMessage,
        settings.messengerAvatar,
        settings.isShowPoweredBy,
        connectResponse.sourceData ?: "",
        settings.messengerName ?: app.name,
        app.id,
        settings.isShowKbLinkInWelcomeMessage,
        if ("online" == app.statusOperators) OnlineStatus.ONLINE else OnlineStatus.OFFLINE,
        settings.onlineMessage,
        settings.offlineMessage,
        settings.isShowOfflineMessage,
        ArrayList(app.admins),
        settings.theme,
        settings.locale ?: "",
        settings.messengerPattern
    )

    val config = RegionManager.getSingleton()
    config.applyConfig(remoteConfig)

    CollectionUtils.putString(context, "cq_cached_original_app_color", appColor)
    CollectionUtils.putString(context, "cq_cached_app_color", resolvedAppColor)
    CollectionUtils.putString(context, "cq_cached_messenger_pattern", settings.messengerPattern ?: "")
    CollectionUtils.putString(context, "connected_user_id_key", user.id)

    val connectionData = ApiResult(
        user.id,
        user.token,
        user.hasConversations,
        user.isBanned,
        user.conversationsUnread
    )
    // Hosts are scanned in the map's iteration order. For values "" then "h1", "h1" is stored. If
    // every value is empty, HOST_RTS_KEY is left as it was.
    val realtimeServices = connectResponse.data.realtimeServices.hosts
    if (realtimeServices.isNotEmpty()) {
        // Only the first non-empty realtime host is stored
        for (host in realtimeServices.values) {
            if (host.length > 0) {
                CollectionUtils.putString(context, "HOST_RTS_KEY", host)
                break
            }
        }
    }
    // Emitted on InitCoordinator.scope so this function does not suspend waiting for collectors.
    InitCoordinator.scope.launch { UserSessionEvents.emit(connectionData) }

    // Make sure the shared session manager exists
    if (SessionManager.instance == null) {
        SessionManager.instance = SessionManager()
    }
    SessionManager.instance!!
    ConnectionStore.connection.value = connectionData

    // Throws IllegalStateException when ApiService2.instance is null. Its context is used for the
    // UTM reads and the work request.
    val sdkHolder = ApiService2.instance
        ?: throw IllegalStateException("CarrotSDK is not initialized. Call CarrotSDK.setup(...) first.")
    val pushStatus: Context = sdkHolder.context

    // Stored UTM values are read once and cached
    if (PerfmonDao.instance == null) {
        val dao = PerfmonDao()
        dao.database = CollectionUtils.getString(pushStatus, "utm_source")
        dao.deleteTimingPointsStatement = CollectionUtils.getString(pushStatus, "utm_medium")
        dao.deleteTimingEventsStatement = CollectionUtils.getString(pushStatus, "utm_campaign")
        dao.clearTimingEventsStatement = CollectionUtils.getString(pushStatus, "utm_term")
        dao.clearNetworkStatement = CollectionUtils.getString(pushStatus, "utm_content")
        PerfmonDao.instance = dao
    }
    val deviceIdResponse = PerfmonDao.instance!!

    // Work is enqueued if any one of the five stored values is non-null and non-empty.
    if (!deviceIdResponse.database.isNullOrEmpty()
        || !deviceIdResponse.deleteTimingPointsStatement.isNullOrEmpty()
        || !deviceIdResponse.deleteTimingEventsStatement.isNullOrEmpty()
        || !deviceIdResponse.clearTimingEventsStatement.isNullOrEmpty()
        || !deviceIdResponse.clearNetworkStatement.isNullOrEmpty()
    ) {
        WorkManagerHolder.getInstance(pushStatus).enqueue(androidx.work.impl.e_2(pushStatus))
    }

    // Only an appKey exactly equal to "YOUR_APP_ID" sets DASHLY_TOKEN_FLAG_KEY to true.
    if ("YOUR_APP_ID" == appKey) {
        val flagHolder = ApiService2.instance
            ?: throw IllegalStateException("CarrotSDK is not initialized. Call CarrotSDK.setup(...) first.")
        CollectionUtils.putBoolean(flagHolder.context, "DASHLY_TOKEN_FLAG_KEY", true)
    }

    InitCoordinator.scope.launch { UsersEvents.emit(Unit) }

    // Already ready: onReady is not run again
    val alreadyReady = SdkStateManager.isReady()

    AppLogger.log(LogLevel.INFO, LogCategory.AUTH, "InitCoordinator",
        "connect: SUCCESS, connectedUserId=${connectResponse.data.user.id}, " +
        "gotAccessToken=${!connectResponse.data.user.token.isNullOrEmpty()}")

    // A saveUser failure is logged at debug level and does not stop the rest of the success
    // handling.
    try {
        userListener.saveUser(connectResponse.data.user)
    } catch (e: Exception) {
        AppLogger.debug("saveUserTag", "error: $e")
    }

    // Runs while the state is still LinearPolicy, before ready is completed.
    onConnected.run()

    // Resets the repository's attempt counter after a success.
    ConnectRepository.attemptCount = 0
    try {
        userListener.saveUser(connectResponse.data.user)
    } catch (e: Exception) {
        AppLogger.debug("saveUserTag", "error: $e")
    }
    // return@synchronized leaves only this block, so onReady, reporting, processing and the
    // callback still run when the state was not LinearPolicy.
    synchronized(SdkStateManager) {
        val state = SdkStateManager.state.value
        if (state !is LinearPolicy) {
            AppLogger.log(LogLevel.WARN, LogCategory.LIFECYCLE, "SdkStateManager",
                "onReady() ignored, unexpected state: ${state}"
            )
            return@synchronized
        }
        SdkStateManager.state.value = ImmediatePolicy
        SdkStateManager.readyFlow.value = RetryPolicy
        // Completing ready resumes every coroutine awaiting it.
        SdkStateManager.ready.complete(Unit)
        AppLogger.log(LogLevel.INFO, LogCategory.LIFECYCLE, "SdkStateManager", "SDK ready")
    }

    if (!alreadyReady) onReady.run()
    val userId = connectResponse.data.user.id
    ConnectReporter.report(appKey, userId)

    // Launched on InitCoordinator.scope, so the callback below does not wait for this processing.
    InitCoordinator.scope.launch { InitCoordinator.processConnectResponse(connectResponse) }

    try {
        if (resultCallback != null) {
            // onResult(true) means meta.error is null or empty. An exception thrown by the
            // callback is logged and not rethrown.
            resultCallback.onResult(TextUtils.isEmpty(connectResponse.meta.error))
        }
    } catch (e: Exception) {
        AppLogger.error("InitCoordinator", e.toString(), e)
    }
}
