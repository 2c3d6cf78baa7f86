/*
 * Sends a push credential to the backend by one of three paths, chosen by kind. Kinds 0 and 1 cast
 * extra to SessionToken and call authorize through CarrotService.sendWithSignature. Kind 0 first
 * signs appId with HMAC-SHA256 keyed by token, while kind 1 passes token unchanged. Any other kind
 * casts extra to String, registers token as a push token with device, platform and SDK details,
 * then logs success.
 */
package app.service.coroutines

import android.os.Build
import app.di2.AppLogger
import app.lifecycle.AppContainer
import app.lifecycle.SessionToken
import deviceinfo.getDeviceInfo
import sdk.diagnostics.LogCategory
import sdk.diagnostics.LogLevel
import vendor.isHuaweiDevice
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

internal class PushTokenCoroutine(
    private val service: CarrotService,
    private val appId: String,
    private val token: String,
    private val extra: Any?,
    private val kind: Int = 2
) {
    suspend fun run() {
        when (kind) {
            // extra must be a SessionToken here; any other type throws ClassCastException before
            // any request is made.
            0 -> CarrotService.sendWithSignature(service, appId, extra as SessionToken) {
                val mac = Mac.getInstance("HmacSHA256")
                val secretKey = SecretKeySpec(token.toByteArray(charset("UTF-8")), "HmacSHA256")
                mac.init(secretKey)
                val hashBytes = mac.doFinal(appId.toByteArray(charset("UTF-8")))
                // Lower-case hex, two digits per byte
                val signature = buildString {
                    for (b in hashBytes) {
                        // Adding 0x100 forces three hex digits, so dropping the first keeps a
                        // leading zero: byte 5 gives "105" then "05", and byte -1 gives "1ff" then
                        // "ff".
                        val hex = Integer.toString((b.toInt() and 0xFF) + 0x100, 16)
                        append(hex.substring(1))
                    }
                }
                service.apiService.api.authorize(appId, signature, "sdk_user_android")
            }
            1 -> CarrotService.sendWithSignature(service, appId, extra as SessionToken) {
                service.apiService.api.authorize(appId, token, "sdk_user_android")
            }
            else -> {
                val deviceInfo = getDeviceInfo()
                // A smallest width of 600dp or more counts as a tablet, so a 411dp screen reports
                // "phone".
                val deviceId = if (CarrotService.appContext().resources.configuration.smallestScreenWidthDp >= 600) "tablet" else "phone"
                val appName = if (isHuaweiDevice()) "Huawei [huawei_push] 1.0.0" else "Android"
                val version = AppContainer.version
                // A null version yields "sdk " with a trailing space.
                val sdkInfo = "sdk ${if (version != null) version else ""}"
                val subscribeResponse = service.apiService.api.registerPushToken(
                    appId,
                    token,
                    "mobile",
                    extra as String,
                    appName,
                    deviceId,
                    "Android ${Build.VERSION.RELEASE} (${Build.VERSION.SDK_INT})",
                    sdkInfo,
                    deviceInfo
                )
                // Reached only when registerPushToken returns without throwing; its errors
                // propagate to the caller.
                AppLogger.logWithDefaults(
                    LogLevel.INFO,
                    LogCategory.PUSH,
                    "CarrotService",
                    "push token sent to backend"
                )
            }
        }
    }
}
