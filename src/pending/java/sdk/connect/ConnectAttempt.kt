/*
 * Runs one connect attempt. The request goes through connectRequest, and a usable response is
 * passed to connectSuccess on the main dispatcher. Any thrown error moves SdkStateManager into its
 * failed state and is reported to resultCallback. Cancellation is rethrown untouched.
 */
package sdk.connect

import android.content.Context
import ok.ApiService2
import callbacks.AuthCallback
import cs.q_2
import debug.LogPrinter
import sdk.diagnostics.LogCategory
import diagnostics.LogLevel
import io.jaldafen.android.lib.network.responses.connect.ConnectResponse
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.di2.AppLogger
import state.InitError
import state.InitFailed
import app.net.LinearPolicy
import state.SdkStateManager
import app.service.coroutines.ScheduledTask
import app.session5.UserSession

/**
 * Executes a single connect attempt: network call → success handling → failure handling.
 */
internal suspend fun connectAttempt(
    apiKey: String,
    appKey: String,
    sessionToken: String,
    baseUrl: String,
    retryEnabled: Boolean,
    context: Context?,
    connectConfig: ApiService2,
    listener: UserSession,
    onConnected: ScheduledTask,
    onReady: ScheduledTask,
    resultCallback: AuthCallback?
) {
    // A null context makes the !! throw before any request is sent, and the handler below treats
    // that like a network error.
    try {
        val connectResponse: ConnectResponse = connectRequest(
            apiKey, appKey, sessionToken, baseUrl,
            retryEnabled, context!!, connectConfig, listener
        )
        // A 200 response with missing data, a missing app or a blocked app only marks the SDK
        // connected and returns, so connectSuccess and the callback are skipped for it.
        if ((
                connectResponse.data == null ||
                        connectResponse.data.app == null ||
                        connectResponse.data.app.isBlocked
                ) &&
            connectResponse.meta.status == 200
        ) {
            SdkStateManager.markConnected()
            return
        }

        withContext(Dispatchers.Main) {
            connectSuccess(
                appKey, connectResponse,
                listener, onConnected, onReady, resultCallback
            )
        }
    } catch (e: CancellationException) {
        // Rethrown so coroutine cancellation propagates instead of being recorded as an init
        // failure.
        throw e
    } catch (e: Throwable) {
        val apiError = e // preserve original
        // Connect failed — transition to failed state.
        synchronized(SdkStateManager) {
            // The failure is applied only from the LinearPolicy state, checked under the same lock
            // connectSuccess uses.
            val state = SdkStateManager.state.value
            if (state !is LinearPolicy) {
                AppLogger.log(LogLevel.WARN, LogCategory.LIFECYCLE, "SdkStateManager",
                    "onFailed() ignored, unexpected state: ${state}"
                )
            } else {
                AppLogger.log(LogLevel.ERROR, LogCategory.LIFECYCLE, "SdkStateManager", "SDK init failed", apiError)
                SdkStateManager.state.value = InitFailed(apiError)
                SdkStateManager.readyFlow.value = InitError(apiError)
                // Waiters on ready receive the error, then ready is replaced with a fresh deferred
                // so later awaits don't see this failed one.
                SdkStateManager.ready.completeExceptionally(apiError)
                SdkStateManager.ready = CompletableDeferred()
            }
        }
        AppLogger.error("InitCoordinator", apiError.toString(), apiError)

        // For a q_2 with a non-null b.c, the body text is printed. If reading it throws
        // IOException, its toString is printed instead, and any other exception is only logged.
        if (apiError is q_2) {
            val bodyError = apiError.b
            val errorBody = bodyError?.c
            if (errorBody != null) {
                try {
                    try {
                        LogPrinter.print("InitCoordinator", errorBody.string())
                    } catch (ioException: IOException) {
                        LogPrinter.print("InitCoordinator", errorBody.toString())
                    }
                } catch (ex: Exception) {
                    AppLogger.error("InitCoordinator", ex.toString(), ex)
                }
            }
        }

        // Runs on the main dispatcher, and is skipped when resultCallback is null.
        withContext(Dispatchers.Main) {
            resultCallback?.onError(apiError)
        }
    }
}
