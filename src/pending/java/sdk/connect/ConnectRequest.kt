/*
 * Forwards every argument unchanged to ConnectRepository.connect and returns its response.
 * Exceptions are not caught here, so they reach connectAttempt's failure handler.
 */
package sdk.connect

import android.content.Context
import ok.ApiService2
import io.jaldafen.android.lib.network.responses.connect.ConnectResponse
import repository.ConnectRepository
import app.session5.UserSession

/**
 * Performs the network request to the connect API.
 */
internal suspend fun connectRequest(
    apiKey: String,
    appKey: String,
    sessionToken: String,
    baseUrl: String,
    retryEnabled: Boolean,
    context: Context,
    connectConfig: ApiService2,
    listener: UserSession
): ConnectResponse {
    return ConnectRepository.connect(
        apiKey, appKey, sessionToken, baseUrl,
        retryEnabled, context, connectConfig, listener
    )
}
