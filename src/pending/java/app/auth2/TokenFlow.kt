package app.auth2

import android.content.Context
import android.os.Looper
import ok.ApiService2
import app.di2.AppLogger
import app.net.ConnectivityMonitor
import app.prefs.CollectionUtils
import app.session5.UserSession
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.runBlocking
import sdk.diagnostics.LogCategory
import sdk.diagnostics.LogLevel2
import sdk.diagnostics.SdkLogEntry
import java.io.IOException
import java.util.Date

// JWT token lifecycle of the SDK as plain top-level functions. Token validity is judged by age
// only, without server calls: an access token counts as actual for 40 minutes after it was
// saved (and only while the refresh token is actual), a refresh token for 30 days.

/** Serializes the blocking refresh so only one runs at a time. */
@JvmField
val refreshLock = Object()

/**
 * Clears the stored JWT tokens and the token of the saved user.
 */
fun clearUserToken(userRepository: UserSession, context: Context) {
    clearJwtTokens(context)
    userRepository.user?.let {
        // The saved user keeps its record, but its token becomes an empty string.
        it.setToken("")
        userRepository.saveUser(it)
    }
}

/**
 * Clears all JWT fields (access, refresh, timestamps, CarrotToken) from storage.
 */
fun clearJwtTokens(context: Context) {
    // The state is logged before the wipe, so the entry shows what was cleared.
    AppLogger.log(LogLevel2.INFO, LogCategory.AUTH, "TokenFlow",
        "clearJwtTokens: wiping access+refresh+CarrotToken. Before: ${describeTokenState()}")
    // The tokens are written as empty strings rather than removed. Readers treat an empty value as
    // absent.
    CollectionUtils.putString(context, "JWT_TOKEN_KEY", "")
    CollectionUtils.putString(context, "REFRESH_TOKEN_KEY", "")
    // Without stored write times, the validity checks see a non-positive timestamp and report the
    // tokens as not actual.
    CollectionUtils.remove(context, "JWT_TOKEN_UPDATE_TIMESTAMP_KEY")
    CollectionUtils.remove(context, "REFRESH_TOKEN_UPDATE_TIMESTAMP_KEY")
    CollectionUtils.remove(context, "CarrotToken")
}

/** JWT access token currently persisted for the SDK. */
fun getSdkAccessToken(): String {
    val context = ApiService2.serviceProvider?.appContext
        ?: throw IllegalStateException("CarrotSDK is not initialized. Call CarrotSDK.setup(...) first.")
    return CollectionUtils.getString(context, "JWT_TOKEN_KEY")
}

/** Epoch-ms timestamp when the access JWT was last updated. */
fun getAccessTokenTimestamp(): Long {
    val context = ApiService2.serviceProvider?.appContext
        ?: throw IllegalStateException("CarrotSDK is not initialized. Call CarrotSDK.setup(...) first.")
    return CollectionUtils.getLong(context, "JWT_TOKEN_UPDATE_TIMESTAMP_KEY")
}

/** Stored refresh token, or null if it is empty. */
fun readRefreshToken(context: Context): String? =
    CollectionUtils.getString(context, "REFRESH_TOKEN_KEY").ifEmpty { null }

/** JWT refresh token currently persisted for the SDK, or null if absent. */
fun getSdkRefreshToken(): String? {
    val context = ApiService2.serviceProvider?.appContext
        ?: throw IllegalStateException("CarrotSDK is not initialized. Call CarrotSDK.setup(...) first.")
    return readRefreshToken(context)
}

/**
 * Whether the stored access token is still actual, judged by age only (no server calls):
 * it must be younger than 40 minutes and the refresh token must be actual too.
 *
 * Without an access token the result is always false; the logged reason tells whether a
 * legacy `CarrotToken` or a refresh token is present. The decision is logged at debug level.
 */
fun isAccessTokenValid(context: Context): Boolean {
    val accessToken = getSdkAccessToken()
    val refreshToken = getSdkRefreshToken()
    val actual: Boolean
    val reason: String
    if (accessToken.isEmpty()) {
        // A non-empty legacy CarrotToken forces false whatever the refresh token holds.
        if (CollectionUtils.getString(context, "CarrotToken")!!.isNotEmpty()) {
            actual = false; reason = "legacy_CarrotToken_present"
        } else {
            // No access token and no refresh token counts as actual, because the connection runs
            // without tokens. A refresh token alone gives false, so the caller refreshes.
            actual = refreshToken.isNullOrEmpty(); reason = if (actual) "no_tokens (token-less connect)" else "no_access_but_refresh_present"
        }
    } else {
        val updateTimestamp = getAccessTokenTimestamp()
        if (updateTimestamp <= 0L) {
            // An access token without a write time is trusted only when no refresh token exists.
            actual = refreshToken.isNullOrEmpty(); reason = if (actual) "no_access_timestamp_no_refresh" else "no_access_timestamp_refresh_present"
        } else {
            // Valid while younger than 40 minutes and the refresh token is still actual.
            val jwtAgeMs = Date().time - updateTimestamp
            val refreshActual = isRefreshTokenValid(context)
            // 2400000 ms is 40 minutes. A token saved 39 minutes ago is 2340000 ms old and counts
            // as actual; at 40 minutes it does not.
            actual = jwtAgeMs < 2400000L && refreshActual
            reason = if (jwtAgeMs >= 2400000L) "access_expired_by_age"
                else if (!refreshActual) "refresh_not_actual" else "valid"
        }
    }
    // The masked strings are built only when debug output is printed or captured.
    if (AppLogger.isLoggable(LogLevel2.DEBUG) || AppLogger.isCaptured(LogLevel2.DEBUG)) {
        AppLogger.emit(
            SdkLogEntry(System.currentTimeMillis(), LogLevel2.DEBUG, LogCategory.AUTH, "TokenFlow",
                "isActualJwtToken=$actual (reason=$reason), access=${maskToken(accessToken)}, refresh=${maskToken(refreshToken)}",
                emptyList(), null)
        )
    }
    return actual
}

/**
 * Pure check whether the refresh token is younger than 30 days, measured from its own write
 * timestamp in the SDK's application context. No server validation.
 */
fun isRefreshTokenValid(context: Context): Boolean {
    val token = getSdkRefreshToken()
    val actual: Boolean
    val reason: String
    // A null or empty refresh token is never actual, whatever its stored timestamp.
    if (token.isNullOrEmpty()) {
        actual = false; reason = "refresh_empty"
    } else {
        val appContext = ApiService2.serviceProvider?.appContext
            ?: throw IllegalStateException("CarrotSDK is not initialized. Call CarrotSDK.setup(...) first.")
        val updateTimestamp = CollectionUtils.getLong(appContext, "REFRESH_TOKEN_UPDATE_TIMESTAMP_KEY")
        // A missing or non-positive write time makes the refresh token not actual even when the
        // token is present.
        if (updateTimestamp <= 0L) {
            actual = false; reason = "no_refresh_timestamp"
        } else {
            val refreshAgeMs = Date().time - updateTimestamp
            // 2592000000 ms is 30 days (30 × 24 × 3600 × 1000).
            actual = refreshAgeMs < 2592000000L
            reason = if (actual) "valid" else "refresh_expired_by_age"
        }
    }
    if (AppLogger.isLoggable(LogLevel2.DEBUG) || AppLogger.isCaptured(LogLevel2.DEBUG)) {
        AppLogger.emit(
            SdkLogEntry(System.currentTimeMillis(), LogLevel2.DEBUG, LogCategory.AUTH, "TokenFlow",
                "isActualRefreshToken=$actual (reason=$reason), refresh=${maskToken(token)}",
                emptyList(), null)
        )
    }
    return actual
}

/** Refresh-token actuality checked with the SDK's application context. See [isRefreshTokenValid]. */
fun isSdkRefreshTokenValid(): Boolean {
    val context = ApiService2.serviceProvider?.appContext
        ?: throw IllegalStateException("CarrotSDK is not initialized. Call CarrotSDK.setup(...) first.")
    return isRefreshTokenValid(context)
}

/** Masks a token for logs, keeping only its last four characters and its length. */
fun maskToken(token: String?): String {
    if (token.isNullOrEmpty()) return "<empty>"
    // "abcdefgh" becomes "***efgh(len=8)". A token of four characters or fewer shows no
    // characters, e.g. "***(len=3)".
    val tail = if (token.length <= 4) "***" else "***" + token.substring(token.length - minOf(4, token.length))
    return "$tail(len=${token.length})"
}

/**
 * Refreshes the JWT via /refresh and stores the new tokens. Returns the new access token, or
 * null on any failure; a 4xx answer is reported to [ConnectivityMonitor].
 */
suspend fun refreshJwtTokenAsync(): String? {
    val okHttpClient = ApiService2.serviceProvider?.okProvider
        ?: throw IllegalStateException("CarrotSDK is not initialized. Call CarrotSDK.setup(...) first.")
    // The server is asked for a new refresh token only when the stored one is no longer actual by
    // age.
    val updateRefreshToken = !isSdkRefreshTokenValid()
    AppLogger.log(LogLevel2.INFO, LogCategory.AUTH, "TokenFlow",
        "refreshJwtToken(async): requesting /refresh (updateRefreshToken=$updateRefreshToken). State: ${describeTokenState()}")
    return try {
        val response = okHttpClient.refreshAuthToken(updateRefreshToken)
        if (response.meta.status == 200) {
            val access = response.data.access
            // Both tokens are stored before the new access token is returned, so the next age
            // check uses the new write times.
            saveAccessToken(ApiService2.serviceProvider?.appContext
                ?: throw IllegalStateException("CarrotSDK is not initialized. Call CarrotSDK.setup(...) first."), access)
            saveRefreshToken(ApiService2.serviceProvider?.appContext
                ?: throw IllegalStateException("CarrotSDK is not initialized. Call CarrotSDK.setup(...) first."), response.data.refresh)
            AppLogger.log(LogLevel2.INFO, LogCategory.AUTH, "TokenFlow",
                "refreshJwtToken(async): SUCCESS, new access=${maskToken(access)}")
            access
        } else {
            AppLogger.log(LogLevel2.ERROR, LogCategory.AUTH, "TokenFlow",
                "refresh non-200: status=${response.meta.status}, error=${response.meta.error}")
            val status = response.meta.status
            // Only a 4xx answer is reported as an auth rejection. Other non-200 statuses just
            // return null.
            if (status in 400..499) ConnectivityMonitor.onAuthRejected()
            null
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        AppLogger.log(LogLevel2.ERROR, LogCategory.AUTH, "TokenFlow", "refreshJwtToken(async): error $e", e)
        null
    }
}

/**
 * Synchronous JWT refresh; must not be called on the main thread.
 *
 * Serialized on [refreshLock]: `staleAccessToken` is the access token a request was sent with.
 *  - If storage already holds a different non-empty token, another thread refreshed it; that
 *    token is returned without a network call.
 *  - Otherwise /refresh is called. On success both tokens are stored and the new access token
 *    is returned; any other answer is logged and null is returned.
 *  - A network error ([IOException], also when wrapped as a cause) is logged and rethrown;
 *    stored tokens are not touched. Other errors are logged and null is returned.
 */
fun refreshJwtTokenBlocking(staleAccessToken: String?): String? {
    // The refresh blocks on a network call, so it must not run on the main thread.
    check(Looper.myLooper() != Looper.getMainLooper()) {
        "refreshJwtTokenBlocking() must not be called on the main thread"
    }
    // The reuse check and the refresh share one lock. Callers that failed with the same token wait
    // here, and the first one's result is reused, so only one /refresh goes out.
    synchronized(refreshLock) {
        val currentAccessToken = getSdkAccessToken()
        // Reuse only when the caller names the token it sent and storage now holds a different
        // non-empty one. A null or empty stale token always goes to /refresh, and so does a stale
        // token equal to the stored one.
        if (!staleAccessToken.isNullOrEmpty() && currentAccessToken.isNotEmpty() && currentAccessToken != staleAccessToken) {
            AppLogger.log(LogLevel2.INFO, LogCategory.AUTH, "TokenFlow",
                "refreshBlocking: token already refreshed by another thread, reusing access=${maskToken(currentAccessToken)}")
            return currentAccessToken
        }
        val updateRefreshToken = !isSdkRefreshTokenValid()
        AppLogger.log(LogLevel2.INFO, LogCategory.AUTH, "TokenFlow",
            "refreshBlocking: requesting /refresh (updateRefreshToken=$updateRefreshToken). State: ${describeTokenState()}")
        try {
            val okHttpClient = ApiService2.serviceProvider?.okProvider
                ?: throw IllegalStateException("CarrotSDK is not initialized. Call CarrotSDK.setup(...) first.")
            // runBlocking holds this thread, and the lock, until /refresh answers.
            val body = runBlocking { okHttpClient.refreshAuthToken(updateRefreshToken) }
            if (body.meta.status == 200) {
                saveAccessToken(ApiService2.serviceProvider?.appContext
                    ?: throw IllegalStateException("CarrotSDK is not initialized. Call CarrotSDK.setup(...) first."), body.data.access)
                saveRefreshToken(ApiService2.serviceProvider?.appContext
                    ?: throw IllegalStateException("CarrotSDK is not initialized. Call CarrotSDK.setup(...) first."), body.data.refresh)
                AppLogger.log(LogLevel2.INFO, LogCategory.AUTH, "TokenFlow",
                    "refreshBlocking: SUCCESS, new access=${maskToken(body.data.access)} (refresh token still alive)")
                return body.data.access
            }
            AppLogger.log(LogLevel2.ERROR, LogCategory.AUTH, "TokenFlow",
                "refreshBlocking: REJECTED status=${body.meta.status} error=${body.meta.error} → refresh token dead, will fall back to anonymous")
        } catch (e: IOException) {
            // Network failure: tokens stay untouched and the error goes to the caller.
            AppLogger.log(LogLevel2.ERROR, LogCategory.AUTH, "TokenFlow",
                "refreshBlocking: NETWORK error (tokens NOT touched): $e")
            // The error is rethrown so the caller can tell a network failure from a rejection,
            // which returns null. The stored tokens keep their values.
            throw e
        } catch (e: Exception) {
            // A network failure may arrive wrapped in another exception; unwrap and rethrow it.
            when (val cause = e.cause) {
                is IOException -> {
                    AppLogger.log(LogLevel2.ERROR, LogCategory.AUTH, "TokenFlow",
                        "refreshBlocking: NETWORK error (unwrapped, tokens NOT touched): $cause")
                    // The cause is thrown, not the wrapper, so callers see the same IOException
                    // type as an unwrapped network failure.
                    throw cause
                }
                else -> AppLogger.log(LogLevel2.ERROR, LogCategory.AUTH, "TokenFlow", "refreshBlocking: error $e")
            }
        }
        // Reached after a non-200 answer or a non-network exception.
        return null
    }
}

/** Persists the freshly-minted access JWT and stamps the write time. */
fun saveAccessToken(context: Context, token: String) {
    // The stored token is read first because the write time changes only on a new value. Saving
    // the same token again does not extend its 40 minutes.
    val current = getSdkAccessToken()
    // The timestamp is updated only when the token changes.
    if (current != token) CollectionUtils.putLong(context, "JWT_TOKEN_UPDATE_TIMESTAMP_KEY", Date().time)
    CollectionUtils.putString(context, "JWT_TOKEN_KEY", token)
    AppLogger.log(LogLevel2.INFO, LogCategory.AUTH, "TokenFlow",
        "saveJwtToken: access=${maskToken(token)} (changed=${current != token})")
}

/** Persists the freshly-minted refresh JWT and stamps its write time. */
fun saveRefreshToken(context: Context, token: String) {
    // Same rule as for the access token. Re-saving an unchanged refresh token keeps its 30-day
    // clock running from the first save.
    val current = readRefreshToken(context)
    // The timestamp is updated only when the token changes.
    if (current != token) CollectionUtils.putLong(context, "REFRESH_TOKEN_UPDATE_TIMESTAMP_KEY", Date().time)
    CollectionUtils.putString(context, "REFRESH_TOKEN_KEY", token)
    AppLogger.log(LogLevel2.INFO, LogCategory.AUTH, "TokenFlow",
        "saveRefreshToken: refresh=${maskToken(token)} (changed=${current != token})")
}

/**
 * One-line snapshot of the token state for logs, e.g.
 * `access=***TrST, accessAgeSec=74, refresh=***o8Rg, refreshAgeSec=74, isActualAccess=true, isActualRefresh=true`.
 * Ages are -1 when no timestamp is stored; failed checks are reported as false.
 */
fun describeTokenState(): String {
    val access = getSdkAccessToken()
    val refresh = getSdkRefreshToken()
    val now = Date().time
    val jwtTs = getAccessTokenTimestamp()
    // Integer division truncates. A token saved 74900 ms ago gives 74.
    val jwtAgeSec = if (jwtTs > 0) (now - jwtTs) / 1000 else -1L
    val context = ApiService2.serviceProvider?.appContext
        ?: throw IllegalStateException("CarrotSDK is not initialized. Call CarrotSDK.setup(...) first.")
    val refreshTs = CollectionUtils.getLong(context, "REFRESH_TOKEN_UPDATE_TIMESTAMP_KEY")
    val refreshAgeSec = if (refreshTs > 0) (now - refreshTs) / 1000 else -1L
    // Only the two validity checks are guarded and fall back to false. The reads above still throw
    // when the SDK is not set up. The access check also emits its own debug entry.
    return "access=${maskToken(access)}, accessAgeSec=$jwtAgeSec, refresh=${maskToken(refresh)}, " +
        "refreshAgeSec=$refreshAgeSec, " +
        "isActualAccess=${runCatching {
            isAccessTokenValid(ApiService2.serviceProvider?.appContext
                ?: throw IllegalStateException("CarrotSDK is not initialized. Call CarrotSDK.setup(...) first."))
        }.getOrDefault(false)}, " +
        "isActualRefresh=${runCatching { isSdkRefreshTokenValid() }.getOrDefault(false)}"
}
